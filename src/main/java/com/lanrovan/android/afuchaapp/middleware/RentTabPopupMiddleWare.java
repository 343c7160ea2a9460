/*
 * For URLs loaded inside MainActivity that contain one of three finance paths, opens a popup=1
 * link in a new web view and stops the chain; every other case returns false. Any exception, such
 * as from a null url, also returns false.
 */
package com.lanrovan.android.afuchaapp.middleware;

import android.net.Uri;
import android.text.TextUtils;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.WebViewSDK;
import com.android.wacai.webview.middleware.IOnWebViewUrlLoad;
import com.android.wacai.webview.middleware.Stop;
import com.lanrovan.android.afuchaapp.MainActivity;

/**
 * 租房Tab内部 的提示弹窗的跳转处理。非打开租房Tab时。
 */

public class RentTabPopupMiddleWare implements IOnWebViewUrlLoad {
    @Override
    public boolean onUrlLoad(WacWebViewContext context, String url, Stop stop) {
        //Activity 是 MainActivity， 并且如果url是对的。
        try {
            if (context.getHost().getActivity() instanceof MainActivity && (url.contains("app-test.example/finance")
                    || url.contains("proxy-dev.example/finance") || url.contains("portal.example/finance"))) {
                Uri newUri = Uri.parse(url);
                String popup = newUri.getQueryParameter("popup");
                // Only popup=1 is handed to WebViewSDK.openWebView, and the chain stops there.
                // popup=0 or no popup loads in place.
                if (TextUtils.equals(popup, "1")) {
                    WebViewSDK.openWebView(context.getHost().getActivity(), url);
                    stop.stop();
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
