/*
 * Runs when a web view is created: it gives the web view a hardware layer if it is an Android
 * View, then passes on to the next middleware.
 */
package com.lanrovan.android.bbs.sdk.webview;

import android.view.View;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.middleware.IOnWebViewCreate;
import com.android.wacai.webview.middleware.Next;
import com.android.wacai.webview.middleware.Stop;

/**
 * Draws web pages on a hardware layer, which the forum's animations need.
 */
public class BBSOpenHardWareMiddleWare implements IOnWebViewCreate {

    @Override
    public void onWebViewCreate(WacWebViewContext ctx, Stop stop, Next next) {
        if (ctx.getWebView() instanceof View) {
            ((View) ctx.getWebView()).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Called in both cases, so a web view that is not a View still lets the chain continue.
        next.next();
    }
}
