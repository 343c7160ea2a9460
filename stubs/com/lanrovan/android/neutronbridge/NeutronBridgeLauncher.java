/*
 * Stand-in for the maker's router bridge (com.lanrovan.android.neutronbridge): the SDK launcher
 * that readies the router when the app starts.
 */
package com.lanrovan.android.neutronbridge;

import android.app.Application;
import android.util.Log;

import com.lanrovan.android.neutron.NeutronConfigManage;
import com.lanrovan.android.neutron.NeutronManage;
import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.HostInfoUpdater;
import com.lanrovan.lib.common.sdk.HostLifecycleCallback;
import com.lanrovan.lib.common.sdk.SDKLauncher;

import java.io.IOException;

public class NeutronBridgeLauncher implements SDKLauncher {

    @Override
    public HostLifecycleCallback getHostLifecycleCallback() {
        return new HostLifecycleCallback() {
            @Override
            public void onInit(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {
                try {
                    NeutronConfigManage.getInstance().loadConfig();
                } catch (IOException e) {
                    Log.e("NeutronBridge", "route table not loaded", e);
                }
            }

            @Override
            public void onApplicationCreate(Application application) {
                // The remote route table applies at once and is kept for later starts.
                NeutronManage.getInstance().rewriteRouter();
            }

            @Override
            public void onLogin() {
            }

            @Override
            public void onLogout() {
            }
        };
    }
}
