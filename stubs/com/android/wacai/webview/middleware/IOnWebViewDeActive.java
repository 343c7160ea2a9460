/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a middleware that runs when the page leaves the front (onPause).
 */
package com.android.wacai.webview.middleware;

import com.android.wacai.webview.WacWebViewContext;

public interface IOnWebViewDeActive {
    void onWebViewDeActive(WacWebViewContext context, Stop stop, Next next);
}
