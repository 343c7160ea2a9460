/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * its entry point, which opens a URL in a web page (WebViewActivity).
 */
package com.android.wacai.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WebViewSDK {
    public static void openWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
