/*
 * Passes the logged-in user's identity and tokens from UserManager to the SDK. It returns uid 0
 * and a null nickname when there is no user info, and it always reports debug as off.
 */
package com.lanrovan.android.afuchaapp;

import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.android.loginregistersdk.WacUserInfo;
import com.lanrovan.lib.common.sdk.HostInfoExtractor;

public class ElviVikHostInfoExtractor implements HostInfoExtractor {
    @Override
    public long getUid() {
        WacUserInfo userInfo = UserManager.getInstance().getUserInfo();
        // A null user info gives 0 instead of throwing, which is unlike MyHostInfoExtractor.
        return null != userInfo ? userInfo.getUid() : 0L;
    }

    @Override
    public String getNickName() {
        WacUserInfo userInfo = UserManager.getInstance().getUserInfo();
        return null != userInfo ? userInfo.getNickName() : null;
    }

    @Override
    public String getToken() {
        return UserManager.getInstance().getToken();
    }

    @Override
    public String getRefreshToken() {
        return UserManager.getInstance().getRefreshToken();
    }

    @Override
    public boolean isDebug() {
        // Hard-coded, so the stored debug switch has no effect through this class.
        return false;
    }

    @Override
    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }
}
