package com.elvivik.home.commons;

import rx.Subscriber;

/**
 * A subscriber that only takes the values: completion and errors are dropped.
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
