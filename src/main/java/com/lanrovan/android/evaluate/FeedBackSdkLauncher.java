/*
 * Plugs the feedback module into the host's SDK launch mechanism. getHostLifecycleCallback returns
 * a callback whose onInit passes the application and host info helpers into the FeedbackSdkManager
 * singleton.
 */
package com.lanrovan.android.evaluate;

import android.app.Application;

import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.HostInfoUpdater;
import com.lanrovan.lib.common.sdk.HostLifecycleCallback;
import com.lanrovan.lib.common.sdk.SDKLauncher;

public class FeedBackSdkLauncher implements SDKLauncher {
    @Override
    public HostLifecycleCallback getHostLifecycleCallback() {
        // A new callback is built on every call; it has no fields, so separate instances all
        // forward to the same singleton.
        return new FeedbackSdkHostLifecycleCallback();
    }

    private class FeedbackSdkHostLifecycleCallback implements HostLifecycleCallback {

        @Override
        public void onInit(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {
            // Only onInit does any work. It hands the host objects to the shared
            // manager, and the other hooks do nothing.
            FeedbackSdkManager.getInstance().initialize(application, hostInfoExtractor, hostInfoUpdater);
        }

        @Override
        public void onApplicationCreate(Application application) {
        }

        @Override
        public void onLogin() {
        }

        @Override
        public void onLogout() {
        }
    }
}
