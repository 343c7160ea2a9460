/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a middleware that runs when the page has made its web view, before the first load.
 */
package com.android.wacai.webview.middleware;

import com.android.wacai.webview.WacWebViewContext;

public interface IOnWebViewCreate {
    void onWebViewCreate(WacWebViewContext context, Stop stop, Next next);
}
