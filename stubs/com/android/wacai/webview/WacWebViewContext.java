/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * what a middleware sees of one web page: its host, web view, store and script injector.
 */
package com.android.wacai.webview;

public class WacWebViewContext {
    private final WebViewActivity host;
    private final WacWebView webView;
    private final WebViewStore store = new WebViewStore();
    private final JsInjector jsInjector;

    WacWebViewContext(WebViewActivity host, WacWebView webView) {
        this.host = host;
        this.webView = webView;
        jsInjector = new JsInjector(webView);
    }

    public WebViewActivity getHost() {
        return host;
    }

    public IWacWebView getWebView() {
        return webView;
    }

    public WebViewStore getStore() {
        return store;
    }

    public JsInjector getJsInjector() {
        return jsInjector;
    }
}
