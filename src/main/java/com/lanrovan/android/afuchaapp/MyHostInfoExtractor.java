/*
 * Host info source registered with SDKManager at startup; it reads the user from UserManager and
 * the debug switch from APPEnvironment.
 */
package com.lanrovan.android.afuchaapp;

import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.lib.common.sdk.HostInfoExtractor;

public class MyHostInfoExtractor implements HostInfoExtractor {

    @Override
    public long getUid() {
        // There is no null check here, so if getUserInfo returns null this method and getNickName
        // throw NullPointerException.
        return UserManager.getInstance().getUserInfo().getUid();
    }

    @Override
    public String getNickName() {
        return UserManager.getInstance().getUserInfo().getNickName();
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
        // Reflects the KEY_DEBUG value that MainApplicationLike copies from storage during
        // onCreate.
        return APPEnvironment.debugEnabled;
    }

    @Override
    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }
}
