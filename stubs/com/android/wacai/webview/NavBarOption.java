/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a change to a page's nav bar, and the nav bar's styles.
 */
package com.android.wacai.webview;

import android.graphics.Color;

public class NavBarOption {
    public ActionBtn actionBtn;

    public static class ActionBtn {
        public boolean visible;
    }

    public enum Style {
        WHITE(Color.WHITE, 0xFF333333);

        final int background;
        final int text;

        Style(int background, int text) {
            this.background = background;
            this.text = text;
        }
    }
}
