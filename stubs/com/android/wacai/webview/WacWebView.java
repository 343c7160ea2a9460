/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * the Android WebView of a web page.
 */
package com.android.wacai.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.wacai.webview.bridge.IJsBridge;

public class WacWebView extends WebView implements IWacWebView {
    String originalUrl;
    IJsBridge jsBridge;

    public WacWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getOriginalUrl() {
        return originalUrl;
    }

    @Override
    public String getCurrentUrl() {
        return getUrl();
    }

    @Override
    public WebSettings getSetting() {
        return getSettings();
    }

    @Override
    public IJsBridge getJsBridge() {
        return jsBridge;
    }
}
