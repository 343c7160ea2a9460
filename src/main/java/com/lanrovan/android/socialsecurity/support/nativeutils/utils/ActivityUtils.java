package com.lanrovan.android.socialsecurity.support.nativeutils.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class ActivityUtils {
    /** An activity that is finishing or destroyed can no longer show views. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void openBrowser(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Before Android 6 permissions are not asked for at run time; only their state (which a ROM's
     * permission manager may have changed) can be checked.
     */
    public static boolean shouldCheckPermissionOnly() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
