/*
 * Receives the result of a toolbar or recommend request, either a parsed result or a WacError.
 */
package com.elvivik.home.network;

import com.lanrovan.lib.wacvolley.toolbox.WacError;

public interface RespondCallback<T> {
    void onSuccess(T result);

    void onError(WacError error);
}
