/*
 * Stand-in for the maker's analytics SDK (com.lanrovan.android.skyline), which is not served:
 * its settings. Events are recorded, not sent, so only the app name is kept; the server and
 * auto-click settings change nothing here.
 */
package com.lanrovan.android.skyline;

public class Config {
    String appName;

    public void setAutoClick(boolean autoClick) {
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setServerUrl(String serverUrl) {
    }
}
