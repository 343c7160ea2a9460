/*
 * Two string lists, one for each Type constant, with their names kept from shrinking by @Keep.
 */
package com.lanrovan.android.afuchaapp.bean;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class WhiteList {
    public List<String> sslError;
    public List<String> closeButton;

    public enum Type{
        SSL_ERROR, CLOSE_BUTTON
    }
}
