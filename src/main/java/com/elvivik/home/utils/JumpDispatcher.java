/*
 * Opens a link from an Activity, sending router URLs to the Neutron starter and web URLs to a web
 * view.
 */
package com.elvivik.home.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.android.wacai.webview.WebViewSDK;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutronbridge.NeutronProviders;

/**
 * 页面跳转
 */
public class JumpDispatcher {

    public static void dispatch(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.startsWith("nt://")) {
            // Passes null for the callback, since a plain dispatch does not need a result.
            open(activity, url, null);
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            WebViewSDK.openWebView(activity, url);
        }
    }

    public static void open(Activity context, String url, INeutronCallBack callBack) {
        NeutronProviders.getStarter(context)
                .start(url, context, callBack);
    }
}
