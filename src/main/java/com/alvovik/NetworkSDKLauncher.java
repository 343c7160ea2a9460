/*
 * Hooks a network SDK into the host's lifecycle. The callback returned by getHostLifecycleCallback
 * passes onInit's application, host info extractor and host info updater unchanged to the
 * NetworkSDKManager singleton, which does the setup.
 */
package com.alvovik;

import android.app.Application;

import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.HostInfoUpdater;
import com.lanrovan.lib.common.sdk.HostLifecycleCallback;
import com.lanrovan.lib.common.sdk.SDKLauncher;

/**
 * Only onInit does any work; the create, login and logout callbacks are left empty.
 */
public class NetworkSDKLauncher implements SDKLauncher {
    @Override
    public HostLifecycleCallback getHostLifecycleCallback() {
        // Each call builds a new anonymous callback; it holds no state of its own, so every
        // instance acts the same.
        return new HostLifecycleCallback() {
            @Override
            public void onApplicationCreate(Application application) {

            }

            @Override
            public void onLogin() {

            }

            @Override
            public void onInit(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {
                NetworkSDKManager.getInstance().init(application, hostInfoExtractor, hostInfoUpdater);

            }

            @Override
            public void onLogout() {

            }
        };
    }
}
