/*
 * Stand-in for the maker's React Native bridge library (com.lanrovan.android.reduxpigeon), which
 * is not served: a native handler of one pigeon name; data is the call's params read into the
 * class it was registered with (null when it has none).
 */
package com.lanrovan.android.reduxpigeon;

import android.app.Activity;

public interface PigeonListening<T> {
    void run(Activity activity, T data, PigeonPromise promise);
}
