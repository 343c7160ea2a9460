/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * sets the web views' cookies through Android's CookieManager.
 */
package com.android.wacai.webview.helper;

import android.webkit.CookieManager;

public class WacCookieManager {
    private static final WacCookieManager INSTANCE = new WacCookieManager();

    public static WacCookieManager getInstance() {
        return INSTANCE;
    }

    /** cookie is "name=value"; host may be a bare host name. */
    public void setCookie(String host, String cookie) {
        CookieManager.getInstance().setCookie(host, cookie);
    }

    public void flush() {
        CookieManager.getInstance().flush();
    }
}
