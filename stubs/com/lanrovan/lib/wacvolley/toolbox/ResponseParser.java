/*
 * Stand-in for the maker's Volley wrapper (com.lanrovan.lib.wacvolley), which is not served:
 * turns a raw Volley answer into a request's result.
 */
package com.lanrovan.lib.wacvolley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public interface ResponseParser<T> {
    Response<T> parse(NetworkResponse networkResponse);
}
