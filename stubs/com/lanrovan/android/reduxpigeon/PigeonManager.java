/*
 * Stand-in for the maker's React Native bridge library (com.lanrovan.android.reduxpigeon), which
 * is not served: keeps the native handlers by name. The React Native side calls one by name with
 * its params as JSON; a name with no handler rejects the call.
 */
package com.lanrovan.android.reduxpigeon;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PigeonManager {
    private static final PigeonManager INSTANCE = new PigeonManager();

    private final Map<String, Handler<?>> handlers = new ConcurrentHashMap<>();

    public static PigeonManager getInstance() {
        return INSTANCE;
    }

    public <T> void register(String name, Class<T> paramsClass, PigeonListening<T> listening) {
        handlers.put(name, new Handler<>(paramsClass, listening));
    }

    public void call(Activity activity, String name, String params, Promise promise) {
        Handler<?> handler = handlers.get(name);
        if (handler == null) {
            promise.reject(new Exception("no pigeon " + name));
            return;
        }
        handler.run(activity, params, new PigeonPromise(promise));
    }

    private static class Handler<T> {
        final Class<T> paramsClass;
        final PigeonListening<T> listening;

        Handler(Class<T> paramsClass, PigeonListening<T> listening) {
            this.paramsClass = paramsClass;
            this.listening = listening;
        }

        void run(Activity activity, String params, PigeonPromise promise) {
            T data = paramsClass == null || TextUtils.isEmpty(params) ? null : new Gson().fromJson(params, paramsClass);
            listening.run(activity, data, promise);
        }
    }
}
