package com.lanrovan.android.bbs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alvovik.NetworkSDKManager;
import com.android.wacai.webview.middleware.MiddlewareManager;
import com.lanrovan.android.afuchaapp.MyHostInfoExtractor;
import com.lanrovan.android.backend.BackendServer;
import com.lanrovan.android.bbs.lib.profession.initialization.BBSLibSdkLauncher;
import com.lanrovan.android.bbs.sdk.webview.BBSSurveyActive;
import com.lanrovan.android.bbs.sdk.webview.detail.BBSThreadDetailMiddleWare;
import com.lanrovan.android.bbs.sdk.webview.vote.BBSPostVoteMiddleWare;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.neutron.NeutronConfigManage;
import com.lanrovan.android.neutron.lifecycle.NeutronLifecycleManager;
import com.lanrovan.lib.common.sdk.SDKManager;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import rx.Observable;

/**
 * The host the BBS tests share: the backend stand-in as the forum's host (KEY_URL), the BBS
 * launcher and middlewares set up as the app does once, and the nt:// URLs routed since.
 */
final class BBSTestHost {
    static final List<String> ROUTED = new CopyOnWriteArrayList<>();
    static BackendServer backend;

    static void start(Application app) throws IOException {
        MyHostInfoExtractor user = new MyHostInfoExtractor();
        SDKManager.getInstance().init(app, user, null);
        NetworkSDKManager.getInstance().init(app, user, null);
        if (backend == null) {
            backend = BackendServer.start(0);
            NeutronConfigManage.getInstance().loadConfig();
            NeutronLifecycleManager.register(context -> {
                if (context.lifecycleType.name().equals("BEFORE_NEUTRON")) {
                    ROUTED.add(context.source);
                }
                return Observable.just(context.lifecycleType.name());
            });
            // Fresco's SoLoader reads the app's native library folder, which a device always has.
            app.getApplicationInfo().nativeLibraryDir = app.getDir("lib", 0).getPath();
            SDKManager.getInstance().launch(Collections.singletonList(BBSLibSdkLauncher.class));
            // as AppInitUtil.initBBSSDK adds them
            MiddlewareManager.getInstance().addInterceptor(new BBSSurveyActive());
            MiddlewareManager.getInstance().add(new BBSThreadDetailMiddleWare());
            MiddlewareManager.getInstance().add(new BBSPostVoteMiddleWare());
        }
        DJStorageSDK.putString("KEY_URL", backend.baseUrl());
        ROUTED.clear();
    }

    static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BBSTestHost() {
    }
}
