package com.alvovik.permisssion;

/**
 * Colours a host may give the permission dialog: its title and its buttons.
 */
public class Color {
    public final int titleColor;
    public final int buttonColor;

    public Color(int titleColor, int buttonColor) {
        this.titleColor = titleColor;
        this.buttonColor = buttonColor;
    }
}
