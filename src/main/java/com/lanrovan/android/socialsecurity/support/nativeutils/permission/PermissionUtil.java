/*
 * Asks Android for runtime permissions and reports the outcome either to a Promise or to a
 * GrantCallback. The two Promise-based entry points run a Runnable on the activity's UI thread.
 * That Runnable asks ActivityUtils.shouldCheckPermissionOnly() which path to take:
 * checkPermissions, which only reads the current state and never prompts, or an RxPermissions
 * request whose single combined result goes to PermissionAction. Both paths resolve the promise
 * when everything is granted. Otherwise they pass the activity, message and promise to
 * BaseDialog.showPermissionDialog. requestPermissions skips the promise and dialog entirely and
 * hands the combined boolean to the callback.
 */
package com.lanrovan.android.socialsecurity.support.nativeutils.permission;

import android.Manifest;
import android.app.Activity;
import android.support.v4.content.PermissionChecker;

import com.lanrovan.android.socialsecurity.support.nativeutils.component.BaseDialog;
import com.lanrovan.android.socialsecurity.support.nativeutils.event.GrantCallback;
import com.lanrovan.android.socialsecurity.support.nativeutils.utils.ActivityUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class PermissionUtil {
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
        // runOnUiThread runs the request immediately when already on the main thread and posts it
        // otherwise, so callers on any thread end up starting the request and any dialog on the UI
        // thread.
        activity.runOnUiThread(new CameraAndStorageRequest(activity, message, promise));
    }

    /** Asks for the contacts; the promise resolves once it is granted. */
    public static void requestContactsPermissions(Activity activity, String message, Promise promise) {
        activity.runOnUiThread(new ContactsRequest(activity, message, promise));
    }

    /** Asks for the permissions and tells the callback whether all were granted. */
    public static void requestPermissions(Activity activity, GrantCallback callback, String... permissions) {
        // Unlike the two methods above, this starts the RxPermissions request on the caller's
        // thread. RxPermissions emits true only when every listed permission is granted.
        new RxPermissions(activity).request(permissions).subscribe(new GrantCallbackAction(callback));
    }

    /**
     * Turns the combined boolean from RxPermissions into a promise resolution or a permission
     * dialog that carries the stored message.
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
            // With a null promise the result is dropped, so no dialog appears even on denial.
            if (promise != null) {
                if (isGranted)
                    promise.resolve();
                else
                    BaseDialog.showPermissionDialog(activity, message, promise);
            }
        }
    }

    /**
     * Precondition: promise must be non-null, since it is used here without a check. An empty
     * permission list leaves isGranted true and resolves at once.
     */
    static void checkPermissions(Activity activity, String message, Promise promise, String... permissions) {
        boolean isGranted = true;
        for (String permission : permissions) {
            int permissionState = PermissionChecker.checkSelfPermission(activity, permission);
            // Each pass overwrites isGranted, and the break keeps the first false. Example: camera
            // granted but write-storage denied stops on the second entry, so read-storage is never
            // checked and the dialog is shown.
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

    /**
     * Unwraps the emitted Boolean and passes it to the wrapped GrantCallback.
     */
    static final class GrantCallbackAction implements Action1<Boolean> {

        GrantCallbackAction(GrantCallback callback) {
            this.callback = callback;
        }

        @Override
        public void call(Boolean isGranted) {
            onResult(isGranted);
        }

        public void onResult(Boolean isGranted) {
            this.callback.onResult(isGranted.booleanValue());
        }

        GrantCallback callback;
    }

    /**
     * Runs on the UI thread, posted by requestCameraAndStoragePermissions, and handles the three
     * camera and storage permissions.
     */
    static final class CameraAndStorageRequest implements Runnable {

        CameraAndStorageRequest(Activity activity, String message, Promise promise) {
            this.activity = activity;
            this.message = message;
            this.promise = promise;
        }

        @Override
        public void run() {
            RxPermissions rxPermissions = new RxPermissions(this.activity);
            // In check-only mode the user is never prompted; only the current grant state decides
            // between resolving and showing the dialog.
            if (ActivityUtils.shouldCheckPermissionOnly()) {
                PermissionUtil.checkPermissions(this.activity, this.message, this.promise, PermissionUtil.cameraAndStoragePermissions);
            } else {
                rxPermissions.request(PermissionUtil.cameraAndStoragePermissions)
                        .subscribe(new PermissionUtil.PermissionAction(this.activity, this.promise, this.message));
            }
        }

        Activity activity;
        String message;
        Promise promise;
    }

    /**
     * Same flow as CameraAndStorageRequest, applied to the single contacts permission.
     */
    static final class ContactsRequest implements Runnable {

        ContactsRequest(Activity activity, String message, Promise promise) {
            this.activity = activity;
            this.message = message;
            this.promise = promise;
        }

        @Override
        public void run() {
            RxPermissions rxPermissions = new RxPermissions(this.activity);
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
}
