/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * the page's web view as middlewares see it.
 */
package com.android.wacai.webview;

import android.webkit.WebSettings;

import com.android.wacai.webview.bridge.IJsBridge;

import java.util.Map;

public interface IWacWebView {
    /** The URL the page was opened with. */
    String getOriginalUrl();

    String getCurrentUrl();

    WebSettings getSetting();

    void loadUrl(String url, Map<String, String> headers);

    IJsBridge getJsBridge();
}
