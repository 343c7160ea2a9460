/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * the app-wide JS handlers, by the name the page calls them with.
 */
package com.android.wacai.webview.jsbridge.handler;

import com.android.wacai.webview.bridge.JsCallHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsCallerHandlerManager {
    private static final Map<String, JsCallHandler> HANDLERS = new ConcurrentHashMap<>();

    public static void register(String name, JsCallHandler handler) {
        HANDLERS.put(name, handler);
    }

    public static JsCallHandler get(String name) {
        return HANDLERS.get(name);
    }
}
