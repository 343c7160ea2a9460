/*
 * Synchronous bridge middleware exposing "djInterceptBackButton" to pages: a call stores the
 * page's intercept flag and installs a back interceptor that, while the flag is true, asks the
 * page to open its popup instead of going back. CleanInterceptGoBackJsCallHandler clears the same
 * flag.
 */
package com.lanrovan.android.afuchaapp.middleware;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.bridge.JsCallHandler;
import com.android.wacai.webview.bridge.JsResponseCallback;
import com.android.wacai.webview.middleware.BridgeMiddleWare;

import org.json.JSONObject;

import rx.functions.Func0;

public class InterceptBackButtonMiddleware extends BridgeMiddleWare {
    @Override
    public JsCallHandler getJsCallHandler() {
        return new InterceptGoBackJsCallHandler();
    }

    @Override
    public String getHandlerName() {
        return "djInterceptBackButton";
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    /**
     * 拦截返回按钮的输入参数
     */
    public static class InterceptGoBackJsCallHandler implements JsCallHandler {

        @Override
        public void handle(final WacWebViewContext context, JSONObject data, JsResponseCallback callback) {
            // optBoolean gives false when "intercept" is absent or not a boolean, which leaves
            // interception off.
            context.getStore().put("djInterceptBackButton", data.optBoolean("intercept"));
            context.getHost().setBackInterceptor(new Func0<Boolean>() {
                @Override
                public Boolean call() {
                    // The flag is read from the store at each back press rather than captured
                    // here, so a later clean call takes effect without reinstalling; returning
                    // true consumes the back press.
                    if (shouldIntercept(context)) {
                        context.getWebView().getJsBridge().callHandler("djOpenPopup", "");
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        private boolean shouldIntercept(WacWebViewContext context) {
            return context.getStore().getOrDefault("djInterceptBackButton", false);
        }

    }

}
