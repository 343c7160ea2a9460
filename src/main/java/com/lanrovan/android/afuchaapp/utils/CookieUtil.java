/*
 * Writes a key=value cookie to every host in the WebView host whitelist, then flushes once after
 * the loop. setBizTypeCookie writes biz-type=fc this way.
 */
package com.lanrovan.android.afuchaapp.utils;

import com.android.wacai.webview.helper.HostWhiteListManager;
import com.android.wacai.webview.helper.WacCookieManager;

public class CookieUtil {
    public static void setCookie(String key, String value) {
        for (String domain : HostWhiteListManager.getInstance().getHosts()) {
            WacCookieManager.getInstance().setCookie(domain, key + "=" + value);
        }
        WacCookieManager.getInstance().flush();
    }

    public static void setBizTypeCookie() {
        setCookie("biz-type", "fc");
    }
}
