/*
 * Opens the login screen for a routed jump_to_login request, but only when the calling activity
 * exists and is not finishing.
 */
package com.lanrovan.android.elvivik.login;

import android.app.Activity;
import android.content.Intent;

import com.lanrovan.android.elvivik.login.activity.LoginActivity;
import com.lanrovan.android.neutron.annotation.Target;
import com.lanrovan.android.neutron.router.INeutronCallBack;

public class ElvivikLoginNeutronService {

    @Target("a-elvivik-login-sdk_jump_to_login_1566378816068_1")
    public void jumpToLogin(Activity activity, String params, INeutronCallBack callBack) {
        if (activity != null && !activity.isFinishing()) {
            // The callback is stored before the screen starts so that LoginActivity can read it
            // after a successful login; when the guard fails, nothing is stored.
            FCLoginSdkManager.setCallBack(callBack);
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
