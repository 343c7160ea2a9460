package com.lanrovan.android.bbs.sdk.webview;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.middleware.SimpleUrlLoadMiddleware;
import com.lanrovan.android.bbs.lib.profession.config.BBSHostConfig;

/**
 * Loads a plain-http link to the forum over https when the forum is served over https, so its
 * pages hold no mixed content.
 */
public class BBSInterceptFixMixedMiddleWare extends SimpleUrlLoadMiddleware {

    @Override
    public boolean handleUrlLoad(WacWebViewContext ctx, String url) {
        String host = BBSHostConfig.getHost();
        if (url == null || !host.startsWith("https://") || !url.startsWith("http://" + host.substring("https://".length()))) {
            return false;
        }
        ctx.getWebView().loadUrl("https://" + url.substring("http://".length()), null);
        return true;
    }
}
