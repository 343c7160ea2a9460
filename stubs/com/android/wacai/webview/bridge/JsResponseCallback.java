/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * hands a handler's answer back to the page's callback.
 */
package com.android.wacai.webview.bridge;

public interface JsResponseCallback {
    void respond(String response);
}
