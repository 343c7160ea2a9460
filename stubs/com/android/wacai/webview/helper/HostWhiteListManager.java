/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * the maker's own hosts, whose pages get the app's cookies.
 */
package com.android.wacai.webview.helper;

import java.util.Arrays;
import java.util.List;

public class HostWhiteListManager {
    private static final HostWhiteListManager INSTANCE = new HostWhiteListManager();

    private final List<String> hosts = Arrays.asList("lanrovan.com", "lanrovan.info");

    public static HostWhiteListManager getInstance() {
        return INSTANCE;
    }

    public List<String> getHosts() {
        return hosts;
    }
}
