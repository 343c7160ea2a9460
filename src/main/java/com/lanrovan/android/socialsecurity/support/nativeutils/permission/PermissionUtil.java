package com.lanrovan.android.socialsecurity.support.nativeutils.permission;

import android.Manifest;
import android.app.Activity;
import android.support.v4.content.PermissionChecker;

import com.lanrovan.android.socialsecurity.support.nativeutils.component.BaseDialog;
import com.lanrovan.android.socialsecurity.support.nativeutils.event.GrantCallback;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class PermissionUtil {
    /**
     * checkPermissions resolves only when every entry in this group is granted.
     */
    public static final String[] cameraAndStoragePermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    public static final String[] contactsPermissions = {
            Manifest.permission.READ_CONTACTS
    };

    /** Asks for camera and storage; the promise resolves once they are granted. */
    public static void requestCameraAndStoragePermissions(Activity activity, String message, Promise promise) {
        activity.runOnUiThread(new PermissionUtil$2(activity, message, promise));
    }

    /** Asks for the contacts; the promise resolves once it is granted. */
    public static void requestContactsPermissions(Activity activity, String message, Promise promise) {
        activity.runOnUiThread(new PermissionUtil$3(activity, message, promise));
    }

    /** Asks for the permissions and tells the callback whether all were granted. */
    public static void requestPermissions(Activity activity, GrantCallback callback, String... permissions) {
        new RxPermissions(activity).request(permissions).subscribe(new PermissionUtil$1(callback));
    }

    /**
     * On grant, resolves the promise. On denial, passes the same promise to the permission dialog.
     * With a null promise it does nothing at all.
     */
    static class PermissionAction implements Action1<Boolean> {
        private String message;
        private Activity activity;
        private Promise promise;

        public PermissionAction(Activity activity, Promise promise, String message) {
            this.activity = activity;
            this.promise = promise;
            this.message = message;
        }

        @Override
        public void call(Boolean isGranted) {
            handleGrant(isGranted);
        }

        public void handleGrant(Boolean isGranted) {
            if (promise != null) {
                if (isGranted)
                    promise.resolve();
                else
                    BaseDialog.showPermissionDialog(activity, message, promise);
            }
        }
    }

    /**
     * Stops at the first permission not yet granted and shows the permission dialog. An empty list
     * counts as granted. Unlike PermissionAction, promise must be non-null here, because it is
     * resolved directly.
     */
    static void checkPermissions(Activity activity, String message, Promise promise, String... permissions) {
        boolean isGranted = true;
        for (String permission : permissions) {
            int permissionState = PermissionChecker.checkSelfPermission(activity, permission);
            isGranted = permissionState == PermissionChecker.PERMISSION_GRANTED;
            if (!isGranted) {
                break;
            }
        }
        if (!isGranted) {
            BaseDialog.showPermissionDialog(activity, message, promise);
        } else
            promise.resolve();
    }
}
