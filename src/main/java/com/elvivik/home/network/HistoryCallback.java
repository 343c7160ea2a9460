/*
 * Receives the result of a chat-history load, either the parsed result or a WacError.
 */
package com.elvivik.home.network;

import com.lanrovan.lib.wacvolley.toolbox.WacError;

public interface HistoryCallback<T> {
    void onSuccess(T result);

    void onError(WacError error);
}
