/*
 * Funnels Volley's success callback and the WacError callback into one abstract onResult. A
 * response arrives as success with its data and a null message; an error arrives as failure with
 * null data and the error's message.
 */
package com.jalvotra.point.remote;

import com.android.volley.Response;
import com.lanrovan.lib.wacvolley.toolbox.WacError;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;

/** Hears a point request's answer or its failure in one place. */
public abstract class ResponseListener<T> implements Response.Listener<T>, WacErrorListener {

    public abstract void onResult(boolean success, T data, String errorMessage);

    @Override
    public void onResponse(T response) {
        onResult(true, response, null);
    }

    @Override
    public void onErrorResponse(WacError error) {
        onResult(false, null, error.getMessage());
    }
}
