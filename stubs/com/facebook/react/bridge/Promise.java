/*
 * Stand-in for React Native (com.facebook.react), which can't run in this host: the JS promise a
 * native call settles.
 */
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(Throwable error);
}
