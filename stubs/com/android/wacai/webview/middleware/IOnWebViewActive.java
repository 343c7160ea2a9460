/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a middleware that runs when the page comes to the front (onResume).
 */
package com.android.wacai.webview.middleware;

import com.android.wacai.webview.WacWebViewContext;

public interface IOnWebViewActive {
    void onWebViewActive(WacWebViewContext context, Stop stop, Next next);
}
