/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions), which is not served: Android's
 * runtime permission request as an Observable. A headless fragment asks for the permissions
 * still missing and receives the user's answer.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.Subscriber;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits true when every permission is granted, false when any is denied. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(subscriber -> {
            // With no permissions this loop is skipped and true is emitted at once, unlike
            // RxPermissions, which throws IllegalArgumentException when request is given no
            // permission.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    RequestFragment fragment = new RequestFragment();
                    fragment.permissions = permissions;
                    fragment.subscriber = subscriber;
                    activity.getFragmentManager().beginTransaction().add(fragment, TAG).commit();
                    return;
                }
            }
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        Subscriber<? super Boolean> subscriber;

        @Override
        public void onStart() {
            super.onStart();
            if (subscriber != null && permissions != null) {
                requestPermissions(permissions, 1);
                permissions = null;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commit();
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }
}
