/*
 * Stand-in for the maker's environment manager SDK (com.lanrovan.android.envmanagersdk), which
 * is not served: the table of named hosts per environment. The SDKs that would look hosts up
 * are not part of this build, so the table is only filled.
 */
package com.lanrovan.android.envmanagersdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WacEnvironment {
    private static final Map<String, String> HOSTS = new ConcurrentHashMap<>();

    public static void register(String name, Env env, String url) {
        HOSTS.put(name + "@" + env, url);
    }
}
