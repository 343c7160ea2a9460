package com.lanrovan.android.socialsecurity.support.nativeutils.permission;

import android.app.Activity;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.lanrovan.android.socialsecurity.support.nativeutils.utils.ActivityUtils;

/**
 * Gets the contacts permission for the activity. It then either resolves the promise or shows the
 * permission dialog with the message.
 */
final class PermissionUtil$3 implements Runnable {

    PermissionUtil$3(Activity activity, String message, Promise promise) {
        this.activity = activity;
        this.message = message;
        this.promise = promise;
    }

    @Override
    public void run() {
        RxPermissions rxPermissions = new RxPermissions(this.activity);
        // In check-only mode the current state is read through checkSelfPermission, without asking
        // the user.
        if (ActivityUtils.shouldCheckPermissionOnly()) {
            PermissionUtil.checkPermissions(this.activity, this.message, this.promise, PermissionUtil.contactsPermissions);
        } else {
            rxPermissions.request(PermissionUtil.contactsPermissions)
                    .subscribe(new PermissionUtil.PermissionAction(this.activity, this.promise, this.message));
        }
    }

    Activity activity;
    String message;
    Promise promise;
}
