/*
 * Stand-in for the maker's remote config and task service, Trinity: the result of a config or a
 * task, delivered on the main thread.
 */
package com.lanrovan.android.trinityinterface;

public interface ITrinityCallback {
    /** result: the value's text. */
    void onSuccess(Object result);

    void onError(TrinityError error);
}
