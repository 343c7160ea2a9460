/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * the page's bridge, added to the web view as window.wacBridge. The page calls
 * wacBridge.call(name, json, callbackName); the handler registered under name answers on the UI
 * thread, and its response goes to window[callbackName] when one is given.
 */
package com.android.wacai.webview.bridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.jsbridge.handler.JsCallerHandlerManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WacJsBridge implements IJsBridge {
    private final WacWebViewContext context;
    private final WebView webView;

    public WacJsBridge(WacWebViewContext context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    @JavascriptInterface
    public void call(String name, String data, String callback) {
        JsCallHandler handler = JsCallerHandlerManager.get(name);
        if (handler == null) {
            return;
        }
        context.getHost().runOnUiThread(() -> handler.handle(context, parse(data), response -> {
            if (!TextUtils.isEmpty(callback)) {
                callHandler(callback, response);
            }
        }));
    }

    private static JSONObject parse(String data) {
        try {
            return new JSONObject(TextUtils.isEmpty(data) ? "{}" : data);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public void callHandler(String name, String data) {
        webView.evaluateJavascript("window." + name + " && window." + name + "(" + JSONObject.quote(data) + ")", null);
    }

    @Override
    public void send(String data) {
        callHandler("onWacBridgeMessage", data);
    }
}
