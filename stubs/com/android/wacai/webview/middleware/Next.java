/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * a middleware calls next() to pass the stage on to the middleware after it.
 */
package com.android.wacai.webview.middleware;

public interface Next {
    void next();
}
