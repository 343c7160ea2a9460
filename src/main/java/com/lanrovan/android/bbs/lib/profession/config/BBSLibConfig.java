package com.lanrovan.android.bbs.lib.profession.config;

import com.lanrovan.lib.common.sdk.SDKManager;

public class BBSLibConfig {

    /** "test" in a debug host, else "production". */
    public static String getEnv() {
        return SDKManager.getInstance().getHostInfoExtractor().isDebug() ? "test" : "production";
    }
}
