/*
 * Relays the host's lifecycle events to subclasses on the Android main thread.
 * getHostLifecycleCallback hands out a wrapper that posts each event to a main-looper Handler, and
 * the posted task then calls this object's own hook. The hooks here are empty, so a subclass
 * overrides only the events it needs. A subclass that overrides getHostLifecycleCallback to return
 * itself, as BBSLibSdkLauncher does, skips the posting and gets events on whatever thread the host
 * calls from.
 */
package com.lanrovan.android.bbs.lib.profession.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.HostInfoUpdater;
import com.lanrovan.lib.common.sdk.HostLifecycleCallback;
import com.lanrovan.lib.common.sdk.SDKLauncher;

/**
 * Des: 宿主生命周期回调，在主线程中分发
 */

@SuppressWarnings("unused")
public class BBSBaseHostLifecycleCallback implements HostLifecycleCallback, SDKLauncher {

    @Override
    public HostLifecycleCallback getHostLifecycleCallback() {
        // Each call builds a new wrapper with its own Handler.
        return new HostLifecycleCallback() {
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void onInit(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {
                // Posting makes delivery asynchronous: onInit returns to the host before the
                // subclass hook runs, and events posted from one thread keep their order on the
                // main queue.
                handler.post(() -> deliverInit(application, hostInfoExtractor, hostInfoUpdater));
            }

            private void deliverInit(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {
                BBSBaseHostLifecycleCallback.this.onInit(application, hostInfoExtractor, hostInfoUpdater);
            }

            @Override
            public void onApplicationCreate(Application application) {
                handler.post(() -> deliverApplicationCreate(application));
            }

            private void deliverApplicationCreate(Application application) {
                BBSBaseHostLifecycleCallback.this.onApplicationCreate(application);
            }

            @Override
            public void onLogin() {
                handler.post(BBSBaseHostLifecycleCallback.this::onLogin);
            }

            @Override
            public void onLogout() {
                handler.post(BBSBaseHostLifecycleCallback.this::onLogout);
            }
        };
    }

    @Override
    public void onApplicationCreate(Application application) {}

    @Override
    public void onInit(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {}

    @Override
    public void onLogin() {}

    @Override
    public void onLogout() {}
}
