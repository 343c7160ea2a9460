/*
 * JS bridge handler, registered under "djCleanBackButton", that turns off back-button interception
 * by setting false under the store key InterceptBackButtonMiddleware's interceptor reads on each
 * back press. register must run before a page calls it, and the response callback is never
 * invoked.
 */
package com.lanrovan.android.afuchaapp.middleware;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.bridge.JsCallHandler;
import com.android.wacai.webview.bridge.JsResponseCallback;
import com.android.wacai.webview.jsbridge.handler.JsCallerHandlerManager;

import org.json.JSONObject;

public class CleanInterceptGoBackJsCallHandler implements JsCallHandler {

    public static void register() {
        JsCallerHandlerManager.register("djCleanBackButton", new CleanInterceptGoBackJsCallHandler());
    }

    @Override
    public void handle(WacWebViewContext context, JSONObject data, JsResponseCallback callback) {
        context.getStore().put("djInterceptBackButton", false);
    }

}
