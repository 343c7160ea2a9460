package com.alvovik;

import android.app.Application;

import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.HostInfoUpdater;

/**
 * Holds the host's user info, so that every request can say which user sends it.
 */
public class NetworkSDKManager {
    private static final NetworkSDKManager INSTANCE = new NetworkSDKManager();

    private HostInfoExtractor hostInfoExtractor;

    public static NetworkSDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {
        this.hostInfoExtractor = hostInfoExtractor;
    }

    public HostInfoExtractor getHostInfoExtractor() {
        return hostInfoExtractor;
    }
}
