package com.lanrovan.android.bbs.lib.profession.pigeon.vo;

import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.SDKManager;

/** The user as React Native pages see it; a logged-out user has uid 0 and no name or token. */
public class BBSRNResultUserData {
    public boolean isLogin;
    public long uid;
    public String nickName;
    public String token;

    public static BBSRNResultUserData take() {
        BBSRNResultUserData result = new BBSRNResultUserData();
        HostInfoExtractor host = SDKManager.getInstance().getHostInfoExtractor();
        result.isLogin = host.isLogin();
        if (result.isLogin) {
            result.uid = host.getUid();
            result.nickName = host.getNickName();
            result.token = host.getToken();
        }
        return result;
    }
}
