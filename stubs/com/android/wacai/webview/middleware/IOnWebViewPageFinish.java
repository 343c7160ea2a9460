/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a middleware that runs when a page has finished loading; error is null unless the load failed.
 */
package com.android.wacai.webview.middleware;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.exception.WebError;

public interface IOnWebViewPageFinish {
    void onPageFinished(WacWebViewContext context, WebError error, Stop stop, Next next);
}
