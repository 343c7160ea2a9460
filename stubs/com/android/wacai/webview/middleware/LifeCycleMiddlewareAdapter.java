/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a lifecycle middleware that passes each stage on unless a subclass overrides it.
 */
package com.android.wacai.webview.middleware;

import com.android.wacai.webview.WacWebViewContext;

public abstract class LifeCycleMiddlewareAdapter implements IOnWebViewCreate {
    @Override
    public void onWebViewCreate(WacWebViewContext context, Stop stop, Next next) {
        next.next();
    }
}
