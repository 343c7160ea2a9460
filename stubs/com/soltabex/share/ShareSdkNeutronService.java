/*
 * Stand-in for the maker's social share SDK (com.soltabex.share), which is not served: a plain
 * share service. No social app is on this host, so a share of a link to one platform, or with no
 * platform list, is taken as done; third-party login, repayment and mini programs answer that
 * they are not here.
 */
package com.soltabex.share;

import android.app.Activity;

import com.google.gson.Gson;
import com.lanrovan.android.nativeqs.NativeQS;
import com.lanrovan.android.nativeqs.ParseException;
import com.lanrovan.android.neutron.router.ErrorInfo;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.soltabex.share.model.NeutronShareResult;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareSdkNeutronService {

    /** params: the share's query string (title, link, platforms...). */
    public void share(Activity activity, String params, INeutronCallBack callBack) {
        try {
            JSONObject data = NativeQS.parse(params);
            JSONArray platforms = data.optJSONArray("platforms");
            if (data.optString("link").isEmpty() || platforms != null && platforms.length() != 1) {
                callBack.onError(new NeutronError(ErrorInfo.URL_PARAMETER_ERROR.getCode(), "分享需要链接和一个平台"));
                return;
            }
            callBack.onDone(new Gson().toJson(new NeutronShareResult("success", platforms == null ? 0 : platforms.optInt(0))));
        } catch (ParseException e) {
            callBack.onError(new NeutronError(ErrorInfo.URL_PARAMETER_ERROR.getCode(), e.getMessage()));
        }
    }

    public void auth(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public void repay(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public void openMiniProgram(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    private static void unavailable(INeutronCallBack callBack) {
        if (callBack != null) {
            callBack.onError(new NeutronError(ErrorInfo.TARGET_NOT_IMPLEMENT.getCode(), ErrorInfo.TARGET_NOT_IMPLEMENT.getMessage()));
        }
    }
}
