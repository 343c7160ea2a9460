/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * messages from the app to the page.
 */
package com.android.wacai.webview.bridge;

public interface IJsBridge {
    /** Calls the page's function window[name] with data. */
    void callHandler(String name, String data);

    /** Hands data to the page's window.onWacBridgeMessage. */
    void send(String data);
}
