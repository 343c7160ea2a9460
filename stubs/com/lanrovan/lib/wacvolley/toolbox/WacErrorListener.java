/*
 * Stand-in for the maker's Volley wrapper (com.lanrovan.lib.wacvolley), which is not served:
 * hears a request's failure.
 */
package com.lanrovan.lib.wacvolley.toolbox;

public interface WacErrorListener {
    void onErrorResponse(WacError error);
}
