/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a middleware calls stop() to end the stage; no later middleware runs.
 */
package com.android.wacai.webview.middleware;

public interface Stop {
    void stop();
}
