package com.lanrovan.android.socialsecurity.support.nativeutils.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lanrovan.android.socialsecurity.support.nativeutils.permission.Promise;
import com.lanrovan.android.socialsecurity.support.nativeutils.utils.ActivityUtils;

public class BaseDialog {

    /**
     * Tells why the permissions are needed and offers the app's settings page, where they can be
     * granted. The promise stays unresolved: the permissions are still denied.
     */
    public static void showPermissionDialog(final Activity activity, String message, Promise promise) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }
}
