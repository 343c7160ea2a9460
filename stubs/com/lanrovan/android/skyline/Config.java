/*
 * Stand-in for the maker's analytics SDK (com.lanrovan.android.skyline), which is not served:
 * its settings.
 */
package com.lanrovan.android.skyline;

public class Config {
    boolean autoClick;
    String appName;
    String serverUrl;

    public void setAutoClick(boolean autoClick) {
        this.autoClick = autoClick;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
