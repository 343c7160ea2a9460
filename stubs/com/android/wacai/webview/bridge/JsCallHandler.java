/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * answers one kind of call from the page; data is the call's JSON argument.
 */
package com.android.wacai.webview.bridge;

import com.android.wacai.webview.WacWebViewContext;

import org.json.JSONObject;

public interface JsCallHandler {
    void handle(WacWebViewContext context, JSONObject data, JsResponseCallback callback);
}
