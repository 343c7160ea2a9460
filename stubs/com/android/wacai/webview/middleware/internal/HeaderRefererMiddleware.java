/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * loads a web URL opened from a page itself, with that page as the Referer header.
 */
package com.android.wacai.webview.middleware.internal;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.middleware.IOnWebViewUrlLoad;
import com.android.wacai.webview.middleware.Stop;

import java.util.HashMap;
import java.util.Map;

public class HeaderRefererMiddleware implements IOnWebViewUrlLoad {
    @Override
    public boolean onUrlLoad(WacWebViewContext context, String url, Stop stop) {
        String referer = context.getWebView().getCurrentUrl();
        if (TextUtils.isEmpty(referer) || !URLUtil.isNetworkUrl(url)) {
            return false;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", referer);
        context.getWebView().loadUrl(url, headers);
        return true;
    }
}
