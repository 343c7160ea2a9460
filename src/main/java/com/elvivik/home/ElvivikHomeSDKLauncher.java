/*
 * Gives the host a lifecycle callback that sets the RichText cache directory at init and announces
 * login and logout to subscribers through the default EventBus. Both events post a fresh
 * UserEvent, so the event alone does not tell listeners which one happened. Logout also wipes the
 * anonymous history first, and application creation does nothing.
 */
package com.elvivik.home;

import android.app.Application;

import com.elvivik.home.model.UserEvent;
import com.elvivik.home.task.AnonymousHistoryManager;
import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.HostInfoUpdater;
import com.lanrovan.lib.common.sdk.HostLifecycleCallback;
import com.lanrovan.lib.common.sdk.SDKLauncher;
import com.zzhoujay.richtext.RichText;

import org.greenrobot.eventbus.EventBus;

public class ElvivikHomeSDKLauncher implements SDKLauncher {

    @Override
    public HostLifecycleCallback getHostLifecycleCallback() {
        return new ElvivikHomeHostLifecycleCallback();
    }

    class ElvivikHomeHostLifecycleCallback implements HostLifecycleCallback {

        @Override
        public void onInit(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {
            // 创建缓存文件目录
            RichText.initCacheDir(application.getCacheDir());
        }

        @Override
        public void onApplicationCreate(Application application) {

        }

        @Override
        public void onLogin() {
            EventBus.getDefault().post(new UserEvent());
        }

        @Override
        public void onLogout() {
            // Cleared before posting, so subscribers that react to the event already see empty
            // anonymous history.
            AnonymousHistoryManager.clearHistory();
            EventBus.getDefault().post(new UserEvent());
        }
    }
}
