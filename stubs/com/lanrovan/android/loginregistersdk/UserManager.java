/*
 * Stand-in for the maker's sign-in SDK (com.lanrovan.android.loginregistersdk), which is not
 * served: a plain session holder. The app starts logged out; the sign-in routes call login,
 * and login and logout reach every launched SDK through SDKManager.
 */
package com.lanrovan.android.loginregistersdk;

import android.text.TextUtils;

import com.lanrovan.lib.common.sdk.SDKManager;

public class UserManager {
    private static final WacUserInfo NO_USER = new WacUserInfo(0, null, null);
    private static final UserManager INSTANCE = new UserManager();

    private WacUserInfo userInfo = NO_USER;
    private String token;
    private String refreshToken;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /** While logged out: a user with uid 0 and no name or mobile. */
    public WacUserInfo getUserInfo() {
        return userInfo;
    }

    public void login(long uid, String nickName, String mobile, String token, String refreshToken) {
        userInfo = new WacUserInfo(uid, nickName, mobile);
        this.token = token;
        this.refreshToken = refreshToken;
        SDKManager.getInstance().notifyLogin();
    }

    public void logout() {
        userInfo = NO_USER;
        token = null;
        refreshToken = null;
        SDKManager.getInstance().notifyLogout();
    }
}
