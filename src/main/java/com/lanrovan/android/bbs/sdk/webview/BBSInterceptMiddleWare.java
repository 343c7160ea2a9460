package com.lanrovan.android.bbs.sdk.webview;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.middleware.SimpleUrlLoadMiddleware;
import com.lanrovan.android.bbs.lib.profession.BBSLibLaunchUtils;

/**
 * Opens the app's own nt:// links of a web page natively instead of loading them.
 */
public class BBSInterceptMiddleWare extends SimpleUrlLoadMiddleware {

    @Override
    public boolean handleUrlLoad(WacWebViewContext ctx, String url) {
        if (url == null || !url.startsWith("nt://")) {
            return false;
        }
        BBSLibLaunchUtils.openUrl(ctx.getHost().getActivity(), url);
        return true;
    }
}
