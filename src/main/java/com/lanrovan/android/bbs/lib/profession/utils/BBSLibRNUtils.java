package com.lanrovan.android.bbs.lib.profession.utils;

import com.facebook.react.ReactPackage;

/**
 * The BBS module's side of React Native.
 */
public class BBSLibRNUtils {

    /** The package that offers the BBS pigeon handlers to React Native pages. */
    public static class BBSReactPackage implements ReactPackage {
    }

    /** Tells the React Native pages of a login or logout; none run in this host. */
    public static class BBSReactNativeListenerUtils {

        public static void onLogin() {
        }

        public static void onLogout() {
        }
    }
}
