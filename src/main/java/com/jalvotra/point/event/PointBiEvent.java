package com.jalvotra.point.event;

import com.lanrovan.lib.common.sdk.SDKManager;

/** The upload of user actions, which go out under the user's uid and token. */
public class PointBiEvent {
    private static final PointBiEvent instance = new PointBiEvent();

    public static PointBiEvent getInstance() {
        return instance;
    }

    /** Only for a logged-in user; the actions wait in the store until then. */
    public boolean isEnabled() {
        return SDKManager.getInstance().getHostInfoExtractor().isLogin();
    }
}
