package com.jalvotra.point;

import com.lanrovan.lib.common.sdk.SDKManager;

/** The user the points are sent for: the host's current user. */
public class UserProvider {

    public String getUid() {
        return String.valueOf(SDKManager.getInstance().getHostInfoExtractor().getUid());
    }

    public String getAccessToken() {
        return SDKManager.getInstance().getHostInfoExtractor().getToken();
    }
}
