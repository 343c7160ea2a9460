/*
 * Application entry that hands startup to Tinker's loader, naming MainApplicationLike as the
 * delegate that receives the lifecycle.
 */
package com.lanrovan.android.afuchaapp;

import com.tencent.tinker.loader.app.TinkerApplication;

public class MainApplication extends TinkerApplication {

    public MainApplication() {
        super(7, "com.lanrovan.android.afuchaapp.MainApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
