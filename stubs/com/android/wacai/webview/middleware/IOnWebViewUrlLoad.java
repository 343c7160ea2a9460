/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a middleware that runs before the web view loads a URL; true means it has handled the URL and
 * the page does not load it.
 */
package com.android.wacai.webview.middleware;

import com.android.wacai.webview.WacWebViewContext;

public interface IOnWebViewUrlLoad {
    boolean onUrlLoad(WacWebViewContext context, String url, Stop stop);
}
