/*
 * Stand-in for the maker's hot-patch SDK (com.lanrovan.android.hotpatch), which is not served.
 * Hot patching can't run in this host: install only logs the settings it was given.
 */
package com.lanrovan.android.hotpatch;

import android.util.Log;

import com.tencent.tinker.entry.ApplicationLike;

public class WCTinkerManager {
    public static void install(ApplicationLike applicationLike, WCHotpatchConfig config) {
        Log.i("WCTinkerManager", "hot patching is not available; debug=" + config.debug
                + " keepResources=" + config.keepResources + " autoClean=" + config.autoClean);
    }
}
