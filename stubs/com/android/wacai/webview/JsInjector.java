/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * scripts that run in every page a web view finishes loading.
 */
package com.android.wacai.webview;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class JsInjector {
    private final WebView webView;
    private final List<String> scripts = new ArrayList<>();

    JsInjector(WebView webView) {
        this.webView = webView;
    }

    public void inject(String script) {
        scripts.add(script);
    }

    void injectAll() {
        for (String script : scripts) {
            webView.evaluateJavascript(script, null);
        }
    }
}
