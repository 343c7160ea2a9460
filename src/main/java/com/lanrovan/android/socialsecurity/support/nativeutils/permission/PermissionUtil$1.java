package com.lanrovan.android.socialsecurity.support.nativeutils.permission;

import com.lanrovan.android.socialsecurity.support.nativeutils.event.GrantCallback;

import rx.functions.Action1;

/**
 * Adapts a boxed Boolean result to GrantCallback. A null result would throw when unboxed.
 */
final class PermissionUtil$1 implements Action1<Boolean> {

    PermissionUtil$1(GrantCallback callback) {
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
