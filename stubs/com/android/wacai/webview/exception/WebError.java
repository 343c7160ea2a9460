/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * why a page failed to load, as the web view reported it.
 */
package com.android.wacai.webview.exception;

public class WebError extends Exception {
    public WebError(String message) {
        super(message);
    }
}
