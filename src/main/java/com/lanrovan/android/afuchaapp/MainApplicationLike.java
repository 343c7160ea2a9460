/*
 * Application delegate that carries out startup under the hot-patch loader. The constructor
 * records the instance for static access. onBaseContextAttached installs MultiDex, and onCreate
 * then initializes SDKManager with this app's host info extractor and updater, loads the debug
 * switch from storage and calls AppInitUtil.init by reflection.
 */
package com.lanrovan.android.afuchaapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.tencent.tinker.entry.ApplicationLike;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.hotpatch.WCTinkerApplicationLike;
import com.lanrovan.lib.common.sdk.SDKManager;

import java.lang.reflect.Method;

@Keep
public class MainApplicationLike extends WCTinkerApplicationLike {

    /**
     * Set in the constructor; before that, getInstance returns null and getInstanceApplication
     * throws NullPointerException.
     */
    private static MainApplicationLike mInstance;


    @Keep
    public MainApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        mInstance = this;
    }

    public static Application getInstanceApplication() {

        return mInstance.getApplication();
    }

    public static MainApplicationLike getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        SDKManager.getInstance().init(getApplication(), new MyHostInfoExtractor(), new MyHostInfoUpdater());

        //读取调试开关
        APPEnvironment.debugEnabled = DJStorageSDK.getBoolean("KEY_DEBUG");

        // The lookup needs a method exactly named init taking ApplicationLike. If the class or
        // method is missing, or the call fails, the error is logged as initFail and startup
        // continues.
        try {
            Class clazz = Class.forName("com.lanrovan.android.afuchaapp.utils.AppInitUtil");
            Method method = clazz.getDeclaredMethod("init", ApplicationLike.class);
            method.invoke(clazz, this);
        }catch (Exception e){
            Log.d("ApplicationLike","initFail");
            e.printStackTrace();
        }
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        try {
            // A RuntimeException from the install is swallowed, so startup goes on either way.
            MultiDex.install(base);
        } catch (RuntimeException ignore) {
        }
    }
}
