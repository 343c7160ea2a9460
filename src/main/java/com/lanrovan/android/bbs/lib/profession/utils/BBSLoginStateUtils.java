package com.lanrovan.android.bbs.lib.profession.utils;

/**
 * Whether a user is logged in, as the host's login and logout set it.
 */
public class BBSLoginStateUtils {
    private static volatile boolean loggedIn;

    public static void setLoginState(boolean loggedIn) {
        BBSLoginStateUtils.loggedIn = loggedIn;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }
}
