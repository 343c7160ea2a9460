/*
 * Supplies an SDK launcher whose host lifecycle callback reapplies the biz-type cookie through
 * CookieUtil on initialization, login and logout. Application creation does nothing.
 */
package com.lanrovan.android.afuchaapp.utils;

import android.app.Application;

import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.HostInfoUpdater;
import com.lanrovan.lib.common.sdk.HostLifecycleCallback;
import com.lanrovan.lib.common.sdk.SDKLauncher;

/**
 * APP SDK 启动器
 */
public class AppLauncher implements SDKLauncher {
    @Override
    public HostLifecycleCallback getHostLifecycleCallback() {
        return new HostLifecycleCallback() {
            @Override
            public void onApplicationCreate(Application application) {

            }


            @Override
            public void onInit(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {
                CookieUtil.setBizTypeCookie();
            }

            // The cookie is written again on each login and logout, so it is set anew after each
            // session change.
            @Override
            public void onLogin() {
                CookieUtil.setBizTypeCookie();
            }

            @Override
            public void onLogout() {
                CookieUtil.setBizTypeCookie();
            }
        };
    }
}
