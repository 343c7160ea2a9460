/*
 * On Android 5.0 and later, switches the web view to mixed-content compatibility mode when the URL
 * starts with one of three forum HTTPS prefixes; it returns false for every URL.
 */
package com.lanrovan.android.bbs.sdk.webview;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.middleware.IOnWebViewUrlLoad;
import com.android.wacai.webview.middleware.Stop;

public class BBSWebviewMCDowngradeMiddleWare  implements IOnWebViewUrlLoad{

    @Override
    public boolean onUrlLoad(WacWebViewContext ctx, String url, Stop stop) {

        // setMixedContentMode exists only from LOLLIPOP, hence the version check. The cast
        // requires the context's web view to be an android.webkit.WebView. The setting stays on
        // the WebView for later loads too.
        if (!TextUtils.isEmpty(url) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (url.startsWith("https://bbs.cloud.example") || url.startsWith("https://bbs.staging.forum.example") || url.startsWith("https://bbs.forum.example"))){
             ((WebView)ctx.getWebView()).getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        return false;
    }
}
