/*
 * On every URL load, sets a platform WebView to compatibility mode for mixed HTTP and HTTPS
 * content, then returns false without calling stop.
 */
package com.lanrovan.android.afuchaapp.middleware;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.wacai.webview.IWacWebView;
import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.middleware.IOnWebViewUrlLoad;
import com.android.wacai.webview.middleware.Stop;

public class MixedContentModeMiddleWare implements IOnWebViewUrlLoad {
    @Override
    public boolean onUrlLoad(WacWebViewContext context, String url, Stop stop) {
        // setMixedContentMode exists only from API 21, and web views of any other class are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            IWacWebView wacWebView = context.getWebView();
            if (wacWebView instanceof WebView) {
                ((WebView) wacWebView).getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
        return false;
    }
}
