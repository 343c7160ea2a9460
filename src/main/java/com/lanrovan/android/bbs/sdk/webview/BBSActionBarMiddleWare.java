/*
 * Registers a synchronous JS bridge handler, bbsActionBar. The handler builds a NavBarOption that
 * sets only the action button's visibility and applies it to the host's nav bar.
 */
package com.lanrovan.android.bbs.sdk.webview;

import com.android.wacai.webview.NavBarOption;
import com.android.wacai.webview.bridge.JsCallHandler;
import com.android.wacai.webview.middleware.BridgeMiddleWare;

/**
 * Lets a forum page show or hide the nav bar's action button: bbsActionBar({"visible": true}).
 */
public class BBSActionBarMiddleWare extends BridgeMiddleWare {

    @Override
    public JsCallHandler getJsCallHandler() {
        return (ctx, json, responseCallback) -> {
            NavBarOption option = new NavBarOption();
            option.actionBtn = new NavBarOption.ActionBtn();
            // A call without a visible key shows the button.
            option.actionBtn.visible = json.optBoolean("visible", true);
            ctx.getHost().getNavBar().update(ctx, option);
            // The page gets an empty string once the nav bar has been updated.
            responseCallback.respond("");
        };
    }

    @Override
    public String getHandlerName() {
        return "bbsActionBar";
    }

    @Override
    public boolean isAsync() {
        return false;
    }
}
