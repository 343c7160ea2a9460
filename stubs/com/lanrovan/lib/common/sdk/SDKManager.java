/*
 * Stand-in for the maker's common SDK (com.lanrovan.lib.common.sdk), which is not served.
 * It keeps the host's application and user info, creates each launched SDK from its class and
 * hands it the host events: init and application create at launch, then login and logout.
 */
package com.lanrovan.lib.common.sdk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SDKManager {
    /** The platform code this host reports: Android. */
    private static final int PLATFORM_ANDROID = 1;

    private static final SDKManager INSTANCE = new SDKManager();

    private final List<HostLifecycleCallback> callbacks = new ArrayList<>();
    private Application application;
    private HostInfoExtractor hostInfoExtractor;
    private HostInfoUpdater hostInfoUpdater;
    private String deviceId;

    public static SDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {
        this.application = application;
        this.hostInfoExtractor = hostInfoExtractor;
        this.hostInfoUpdater = hostInfoUpdater;
    }

    /** Creates each SDKLauncher class and runs its onInit, then its onApplicationCreate. */
    public void launch(List<Class<? extends SDKLauncher>> launchers) {
        for (Class<? extends SDKLauncher> clazz : launchers) {
            HostLifecycleCallback callback;
            try {
                callback = clazz.newInstance().getHostLifecycleCallback();
            } catch (InstantiationException | IllegalAccessException e) {
                Log.e("SDKManager", "cannot launch " + clazz.getName(), e);
                continue;
            }
            if (callback == null) {
                continue;
            }
            callbacks.add(callback);
            callback.onInit(application, hostInfoExtractor, hostInfoUpdater);
            callback.onApplicationCreate(application);
        }
    }

    /** Called by the sign-in service once a user has logged in. */
    public void notifyLogin() {
        for (HostLifecycleCallback callback : new ArrayList<>(callbacks)) {
            callback.onLogin();
        }
    }

    /** Called by the sign-in service once the user has logged out. */
    public void notifyLogout() {
        for (HostLifecycleCallback callback : new ArrayList<>(callbacks)) {
            callback.onLogout();
        }
    }

    public Context getContext() {
        return application;
    }

    public HostInfoExtractor getHostInfoExtractor() {
        return hostInfoExtractor;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /** The market channel the app was installed from; this build has none. */
    public String getMc() {
        return "";
    }

    public int getPlatform() {
        return PLATFORM_ANDROID;
    }
}
