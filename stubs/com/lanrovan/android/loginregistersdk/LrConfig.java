/*
 * Stand-in for the maker's sign-in SDK (com.lanrovan.android.loginregistersdk), which is not
 * served: the hosts it talks to, set by the app.
 */
package com.lanrovan.android.loginregistersdk;

public class LrConfig {
    public static String host;
    public static String dispatchUrl;
    public static String userCenterUrl;
}
