package com.lanrovan.android.socialsecurity.support.nativeutils.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ActivityUtils {
    /** An activity that is finishing or destroyed can no longer show views. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void openBrowser(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
