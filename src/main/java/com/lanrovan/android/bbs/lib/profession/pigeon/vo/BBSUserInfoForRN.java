package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

import android.text.TextUtils;

import com.lanrovan.android.bbs.lib.profession.config.BBSHostConfig;
import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.SDKManager;

import java.util.HashMap;
import java.util.Map;

/** What a React Native page needs to call the forum: the URL and the headers the app sends. */
public class BBSUserInfoForRN {
    public String url;
    public Map<String, String> headers = new HashMap<>();

    public BBSUserInfoForRN(BBSParamsForRNHost params) {
        url = BBSHostConfig.getHost() + (params == null || TextUtils.isEmpty(params.path) ? "" : params.path);
        HostInfoExtractor host = SDKManager.getInstance().getHostInfoExtractor();
        if (host.isLogin()) {
            headers.put("X-UID", String.valueOf(host.getUid()));
            headers.put("X-ACCESS-TOKEN", host.getToken());
        }
    }
}
