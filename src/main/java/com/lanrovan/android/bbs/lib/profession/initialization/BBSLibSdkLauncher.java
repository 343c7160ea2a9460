/*
 * Starts the BBS SDK inside the host app and follows the user's login state. onInit sets up
 * process-wide services: activity lifecycle tracking, the application context, React Native
 * packages, pigeon handlers, RxActivityResult, the multimedia repository, Fresco and WebView
 * debugging. onLogin and onLogout notify the React Native listeners and update the stored login
 * flag.
 */
package com.lanrovan.android.bbs.lib.profession.initialization;

import android.app.Application;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.jalvotra.multimediamanager.MultimediaRepository;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.react.ReactPackage;
import com.remobile.toast.RCTToastPackage;
import com.lanrovan.android.bbs.lib.profession.base.BBSBaseHostLifecycleCallback;
import com.lanrovan.android.bbs.lib.profession.pigeon.BBSLibPigeonRegisterUtils;
import com.lanrovan.android.bbs.lib.profession.utils.BBSLibRNUtils;
import com.lanrovan.android.bbs.lib.profession.utils.BBSLoginStateUtils;
import com.lanrovan.android.rn.bridge.ReactPackageManager;
import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.HostInfoUpdater;
import com.lanrovan.lib.common.sdk.HostLifecycleCallback;
import com.lanrovan.lib.common.sdk.SDKLauncher;
import com.lanrovan.lib.extension.app.AppContextStatic;

import rx_activity_result.RxActivityResult;

/**
 * Des: bbs sdk 启动初始化
 */

public class BBSLibSdkLauncher extends BBSBaseHostLifecycleCallback implements SDKLauncher {

    @Override
    public void onInit(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {

        //register activity lifecycle callback
        application.registerActivityLifecycleCallbacks(new BBSLibActivityLifecycleCallbacks());

        AppContextStatic.setContext(application);

        registerReactPackages();

        BBSLibPigeonRegisterUtils.registerAll();

        initRxActivityResult(application);
        MultimediaRepository.init(application);

        // Downsampling lets Fresco decode large images at a reduced size instead of at full
        // resolution.
        Fresco.initialize(application, ImagePipelineConfig.newBuilder(application)
                .setDownsampleEnabled(true)
                .build());

        // WebView.setWebContentsDebuggingEnabled exists from API 19 (KITKAT); remote WebView
        // debugging follows the host's debug flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(hostInfoExtractor.isDebug());
        }
    }

    @Override
    public void onLogin() {
        BBSLibRNUtils.BBSReactNativeListenerUtils.onLogin();
        //设置登录属性
        BBSLoginStateUtils.setLoginState(true);
    }

    @Override
    public void onLogout() {
        // Notifies React Native, clears the login flag, then removes every cookie held by the
        // WebView CookieManager, so WebViews opened afterwards carry none of the previous
        // session's cookies.
        BBSLibRNUtils.BBSReactNativeListenerUtils.onLogout();
        BBSLoginStateUtils.setLoginState(false);
        //清除所有的cookie
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * 注册rn plugin
     */
    private static void registerReactPackages() {
        boolean hasReactNativeToast = false;
        boolean hasPigeonPackage = false;
        // Packages are matched by exact class, so neither the toast package nor the BBS package is
        // added twice when the host already registered one; an instance of a subclass does not
        // count as a match.
        for (ReactPackage reactPackage : ReactPackageManager.getPackages()) {
            if (reactPackage.getClass() == RCTToastPackage.class) {
                hasReactNativeToast = true;
            }
            if (reactPackage.getClass() == BBSLibRNUtils.BBSReactPackage.class) {
                hasPigeonPackage = true;
            }
        }
        if (!hasPigeonPackage) {
            ReactPackageManager.register(new BBSLibRNUtils.BBSReactPackage());
        }
        if (!hasReactNativeToast) {
            ReactPackageManager.register(new RCTToastPackage());
        }
    }

    // the builder throws IllegalStateException while RxActivityResult is not registered yet
    private static void initRxActivityResult(Application application) {
        // register is called only from the IllegalStateException branch, so a host that registered
        // RxActivityResult first is not registered again; any other throwable is printed and
        // swallowed so the rest of onInit still runs.
        try {
            new RxActivityResult.Builder<>("register probe");
        } catch (IllegalStateException e) {
            RxActivityResult.register(application);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns itself rather than the base class's main-thread wrapper, so the hooks run
     * synchronously on the host's calling thread.
     */
    @Override
    public HostLifecycleCallback getHostLifecycleCallback() {
        return this;
    }

}
