/*
 * Stand-in for the maker's common SDK (com.lanrovan.lib.common.sdk), which is not served:
 * the host events that SDKManager hands to every launched SDK.
 */
package com.lanrovan.lib.common.sdk;

import android.app.Application;

public interface HostLifecycleCallback {
    void onInit(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater);

    void onApplicationCreate(Application application);

    void onLogin();

    void onLogout();
}
