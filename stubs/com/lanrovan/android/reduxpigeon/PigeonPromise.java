/*
 * Stand-in for the maker's React Native bridge library (com.lanrovan.android.reduxpigeon), which
 * is not served: the answer to one pigeon call, handed to the React Native promise of the caller
 * (a result goes over as its JSON text).
 */
package com.lanrovan.android.reduxpigeon;

import com.facebook.react.bridge.Promise;
import com.google.gson.Gson;

public class PigeonPromise {
    private final Promise promise;

    public PigeonPromise(Promise promise) {
        this.promise = promise;
    }

    public void resolve(Object result) {
        promise.resolve(result == null ? null : new Gson().toJson(result));
    }

    public void reject(String message) {
        promise.reject(new Exception(message));
    }

    public void reject(Throwable error) {
        promise.reject(error);
    }
}
