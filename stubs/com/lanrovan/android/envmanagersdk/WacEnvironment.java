/*
 * Stand-in for the maker's environment manager SDK (com.lanrovan.android.envmanagersdk), which
 * is not served: the table of named hosts per environment. The SDKs that would look hosts up
 * are not part of this build, so a registration is not kept.
 */
package com.lanrovan.android.envmanagersdk;

public class WacEnvironment {
    public static void register(String name, Env env, String url) {
    }
}
