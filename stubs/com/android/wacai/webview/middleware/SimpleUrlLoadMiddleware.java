/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a URL-load middleware that only answers whether it has handled the URL.
 */
package com.android.wacai.webview.middleware;

import com.android.wacai.webview.WacWebViewContext;

public abstract class SimpleUrlLoadMiddleware implements IOnWebViewUrlLoad {
    @Override
    public boolean onUrlLoad(WacWebViewContext context, String url, Stop stop) {
        return handleUrlLoad(context, url);
    }

    public abstract boolean handleUrlLoad(WacWebViewContext context, String url);
}
