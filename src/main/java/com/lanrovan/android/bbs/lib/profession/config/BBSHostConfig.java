package com.lanrovan.android.bbs.lib.profession.config;

import android.text.TextUtils;

import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.SDKManager;

/**
 * The forum's host. A stored KEY_URL, the setting that points the app at another backend (such as
 * a local one), points the forum there too.
 */
public class BBSHostConfig {

    public static String getHost() {
        String url = DJStorageSDK.getString("KEY_URL");
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        HostInfoExtractor hostInfo = SDKManager.getInstance().getHostInfoExtractor();
        return hostInfo != null && hostInfo.isDebug() ? "https://bbs.staging.forum.example" : "https://bbs.forum.example";
    }
}
