/*
 * Gives the SDK framework a host lifecycle callback whose only active hook is login. On login,
 * unless the stored SHOULD_SHOW_SERVICE flag is already true, it fetches the user's service
 * record. When the fetch completes it stores the flag and posts a ServiceTabEvent on the default
 * EventBus, which MainActivity subscribes to in order to reveal its service tab.
 */
package com.lanrovan.android.afuchaapp;

import android.app.Application;

import com.lanrovan.android.afuchaapp.callback.ServiceRecordCallBack;
import com.lanrovan.android.afuchaapp.event.ServiceTabEvent;
import com.lanrovan.android.afuchaapp.utils.ServiceRecordUtil;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.HostInfoUpdater;
import com.lanrovan.lib.common.sdk.HostLifecycleCallback;
import com.lanrovan.lib.common.sdk.SDKLauncher;

import org.greenrobot.eventbus.EventBus;

public class AppSDKLauncher implements SDKLauncher {
    @Override
    public HostLifecycleCallback getHostLifecycleCallback() {
        // Each call returns a new callback; the callback holds no fields, so instances are
        // interchangeable.
        return new AppLifecycleCallback();
    }

    class AppLifecycleCallback implements HostLifecycleCallback {

        @Override
        public void onInit(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {

        }

        @Override
        public void onLogout() {

        }

        @Override
        public void onApplicationCreate(Application application) {

        }

        @Override
        public void onLogin() {
            //服务标签已显示则无需再查询
            if (DJStorageSDK.getBoolean("SHOULD_SHOW_SERVICE")){
                // Once the flag is stored, every later login skips the fetch, so the query runs
                // only until the first success.
                return;
            }
            ServiceRecordUtil.fetchServiceRecord(new ServiceRecordCallBack() {
                @Override
                public void onRecordDone() {
                    //缓存服务标签
                    DJStorageSDK.putBoolean("SHOULD_SHOW_SERVICE", true);
                    // If no MainActivity is registered, nothing receives this post, but the stored
                    // flag still makes initViews show the tab on the next start.
                    EventBus.getDefault().post(new ServiceTabEvent());
                }
            });

        }
    }
}
