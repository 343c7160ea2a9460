/*
 * Registers the app's handlers with UrlDistributor, keyed by URL scheme. http and https links open
 * in a WebView or the external browser, nt and elvivik links go through UrlUtils.openUrl, and the
 * lanrovan handleNotification entry turns push data into a notification. AppInitUtil calls
 * registerUrlProcessors only in the main process.
 */
package com.lanrovan.android.afuchaapp.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.android.wacai.webview.WebViewSDK;
import com.lanrovan.android.pushsdk.data.PushMessage;
import com.lanrovan.android.skyline.Skyline;
import com.lanrovan.android.socialsecurity.support.nativeutils.utils.ActivityUtils;
import com.lanrovan.lib.link.Processor;
import com.lanrovan.lib.link.UrlDistributor;
import com.lanrovan.lib.link.result.NilResultData;
import com.lanrovan.lib.link.result.ResultData;

/**
 * 注册跳转链接解析
 */
public class LinkConfig {

    LinkConfig() {
    }

    public static void registerUrlProcessors() {

        //跳转到webview
        UrlDistributor.register(new Processor() {
            @Override
            public ResultData process(Context context, String url, Object para) {
                // A non-Activity context opens nothing but still gets a NilResultData.
                if(context instanceof Activity) {
                    Activity activity = (Activity) context;
                    Uri uri = Uri.parse(url);
                    String socialSecurityOpenBrowser = uri.getQueryParameter("socialSecurityOpenBrowser");

                    // Only socialSecurityOpenBrowser=1 sends the link to the system browser. An
                    // absent or other value opens it in the in-app WebView.
                    if ("1".equals(socialSecurityOpenBrowser)) {
                        ActivityUtils.openBrowser(activity, uri);
                    } else {
                        WebViewSDK.openWebView(activity, url);
                    }
                }
                return new NilResultData();
            }
        }, null, "http", "https");

        UrlDistributor.register(new Processor() {
            @Override
            public ResultData process(Context context, String url, Object para) {
                if (context instanceof Activity) {
                    UrlUtils.openUrl(url, (Activity) context);
                }
                return new NilResultData();
            }
        }, null, "nt");

        UrlDistributor.register(new Processor() {
            @Override
            public ResultData process(Context context, String url, Object para) {
                // Unlike the nt handler, this one casts without a check, so the context must be an
                // Activity.
                UrlUtils.openUrl(url, (Activity) context);
                return new NilResultData();
            }
        }, null, "elvivik");


        UrlDistributor.register(new Processor() {
            @Override
            public ResultData process(Context context, String url, Object para) {
                // This second http and https processor accepts any Context and always opens the
                // in-app WebView.
                WebViewSDK.openWebView(context, url);
                return new NilResultData();
            }
        }, null, "http", "https");

        /**
         * 处理推送
         */
        UrlDistributor.register(new Processor() {
            @Override
            public ResultData process(Context context, String url, Object data) {
                // Data of any other type does nothing. A PushMessage is tracked as arrived and
                // shown through HandlePushUtil. This handler returns null, not a NilResultData.
                if (data instanceof PushMessage) {
                    PushMessage message = (PushMessage) data;
                    Skyline.track("fc_catch_push_arrived");
                    HandlePushUtil.showNotification(message, context);
                }
                return null;
            }
        }, "handleNotification", "lanrovan");

    }

    private static class SchemeInfo {
    }
}
