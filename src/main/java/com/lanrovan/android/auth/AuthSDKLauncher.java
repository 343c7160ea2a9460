/*
 * Connects auth to host login events: login reloads auth configs and starts the group task runner,
 * while logout cancels the authorization list task and clears AuthConfigManager. The init and
 * application-create hooks do nothing.
 */
package com.lanrovan.android.auth;

import android.app.Application;

import com.lanrovan.android.trinitymanage.TrinityManage;
import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.HostInfoUpdater;
import com.lanrovan.lib.common.sdk.HostLifecycleCallback;
import com.lanrovan.lib.common.sdk.SDKLauncher;

public class AuthSDKLauncher implements SDKLauncher {

    @Override
    public HostLifecycleCallback getHostLifecycleCallback() {
        return new HostLifecycleCallback() {
            @Override
            public void onInit(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {

            }

            @Override
            public void onApplicationCreate(Application application) {

            }

            @Override
            public void onLogin() {
                AuthManager.getInstance().loadAuthConfigs();
                // Called after loadAuthConfigs has submitted its tasks, including the login-only
                // authorization list task.
                TrinityManage.getInstance().getGroupTask().start(null);
            }

            @Override
            public void onLogout() {
                AuthManager.getInstance().cancelAuthTask();
                AuthConfigManager.getInstance().clear();
            }
        };
    }
}
