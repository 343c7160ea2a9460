/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a middleware that answers the page's JS calls of one handler name. MiddlewareManager
 * registers its handler with JsCallerHandlerManager when it is added.
 */
package com.android.wacai.webview.middleware;

import com.android.wacai.webview.bridge.JsCallHandler;

public abstract class BridgeMiddleWare {
    public abstract JsCallHandler getJsCallHandler();

    public abstract String getHandlerName();

    /** Whether the handler answers later; the stand-in runs every handler on the UI thread alike. */
    public abstract boolean isAsync();
}
