package com.lanrovan.android.thunder;

import com.lanrovan.lib.common.assist.Log;

import rx.Subscriber;

/**
 * A subscriber for work run only for its effects: errors are logged.
 */
public class SimpleSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("sdk-thunder", String.valueOf(e));
    }

    @Override
    public void onNext(T t) {
    }
}
