/*
 * Shows short toasts using the SDK's context.
 */
package com.lanrovan.android.bbs.lib.profession.utils;

import android.widget.Toast;

import com.lanrovan.lib.common.sdk.SDKManager;

import rx.android.schedulers.AndroidSchedulers;

public class BBSToastGenerator {

    /** A short toast, from any thread. */
    public static void show(String text) {
        // Posting to the main thread lets callers on any thread show a toast, since a Toast needs
        // a Looper thread.
        AndroidSchedulers.mainThread().createWorker().schedule(() ->
                Toast.makeText(SDKManager.getInstance().getContext(), text, Toast.LENGTH_SHORT).show());
    }
}
