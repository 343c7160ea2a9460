/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a middleware that runs when the page is destroyed.
 */
package com.android.wacai.webview.middleware;

import com.android.wacai.webview.WacWebViewContext;

public interface IOnWebViewDestroy {
    void onWebViewDestroy(WacWebViewContext context, Stop stop);
}
