package com.lanrovan.android.afuchaapp;

import android.content.Context;

/**
 * Robolectric creates this in place of MainApplication (its "Test" name) for every test that
 * starts the whole app. It plays the host's part a device always does before the app runs: the
 * native library folder, which Fresco's SoLoader reads when BBSLibSdkLauncher starts it.
 */
public class TestMainApplication extends MainApplication {
    @Override
    protected void attachBaseContext(Context base) {
        base.getApplicationInfo().nativeLibraryDir = base.getDir("lib", 0).getPath();
        super.attachBaseContext(base);
    }
}
