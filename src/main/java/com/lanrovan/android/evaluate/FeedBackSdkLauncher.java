package com.lanrovan.android.evaluate;

import android.app.Application;

import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.HostInfoUpdater;
import com.lanrovan.lib.common.sdk.HostLifecycleCallback;
import com.lanrovan.lib.common.sdk.SDKLauncher;

/**
 * Entry point the SDK framework calls. Each call to getHostLifecycleCallback returns a new
 * callback instance.
 */
public class FeedBackSdkLauncher implements SDKLauncher {
    @Override
    public HostLifecycleCallback getHostLifecycleCallback() {
        return new SocialSecurityLoanSDKHostLifecycleCallback();
    }

    private class SocialSecurityLoanSDKHostLifecycleCallback implements HostLifecycleCallback {

        @Override
        public void registerHostInfo(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {
            // Only registerHostInfo does any work. It hands the host objects to the shared
            // manager, and the other hooks do nothing.
            FeedbackSdkManager.getInstance().initialize(application, hostInfoExtractor, hostInfoUpdater);
        }

        @Override
        public void onAttach(Application application) {
        }

        @Override
        public void onHostResume() {
        }

        @Override
        public void onDetach() {
        }
    }
}
