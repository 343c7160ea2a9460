/*
 * Handles the intent that a tapped push notification delivers, reading the extras HandlePushUtil
 * put there. It tracks the open when the from-service flag is set, then routes the URL. elvivik
 * links that ask for login go to the login page when no token exists.
 */
package com.lanrovan.android.afuchaapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lanrovan.android.neutron.utils.StringUtils;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.android.skyline.Skyline;
import com.lanrovan.lib.common.sdk.SDKManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtil {

    public static void handlePushIntent(Intent intent, Activity activity) {
        String url = intent == null ? null : intent.getStringExtra("PUSH_URL");
        String uuid = intent == null ? null : intent.getStringExtra("PUSH_UUID");
        // A null intent gives null fields and a false flag, so nothing is tracked or opened.
        boolean isFromService = intent != null && intent.getBooleanExtra("IS_FROM_SERVICE", false);
        String title = intent == null ? null : intent.getStringExtra("PUSH_TITTLE");

        if (isFromService) {
            // 应用外打开
            Skyline.track("fc_catch_push_open");
            /**
             * 打开推送消息时埋点
             */
            try {
                JSONObject jsonObject = new JSONObject();
                if (!TextUtils.isEmpty(url)) {
                    jsonObject.put("hf_advert_id", url);
                }
                if (!TextUtils.isEmpty(title)) {
                    jsonObject.put("wjf_advert_name", title);
                }
                // An empty url or title is left out of the event properties rather than sent as an
                // empty value.
                Skyline.track("wjf_openpushmsg", jsonObject, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        if (url != null) {
            // elvivik links may need login. Links with any other scheme open directly.
            if (url.startsWith("elvivik")){
                needLogin(activity, url);
            }
            else {

                UrlUtils.openUrl(url, activity);
            }
        }
    }

    private static void needLogin(Activity activity, String url) {
        final String urlNeedLogin = Uri.parse(url).getQueryParameter("need_login");
        // Login is shown only when the token is empty and need_login is exactly "1". The login
        // route gets a null callback, so the link itself is not opened on this path.
        if (StringUtils.isEmpty(SDKManager.getInstance().getHostInfoExtractor().getToken()) && "1".equals(urlNeedLogin)){
            NeutronProviders.getStarter(activity).start("nt://sdk-user/login", activity, null);
        } else  {
            UrlUtils.openUrl(url, activity);
        }
    }
}
