/*
 * Router lifecycle hook that lets every route pass unless it is about to open its target and its
 * route-table row sets needAuth. For such a route, it looks up the auth data of the target
 * bundle's host and path. It fails with code 1002 when the page has no subject, or when the user's
 * state for that subject is missing or not granted. Each passing case emits the lifecycle type's
 * name.
 */
package com.lanrovan.android.auth;

import android.net.Uri;

import com.lanrovan.android.auth.data.AuthData;
import com.lanrovan.android.auth.data.AuthState;
import com.lanrovan.android.auth.util.AuthUtil;
import com.lanrovan.android.neutron.lifecycle.INeutronLifecycle;
import com.lanrovan.android.neutron.lifecycle.NeutronContext;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutron.vo.RouterInfo;

import rx.Observable;

/** A route whose row needs authorization opens only when the user's auth state grants its page. */
public class NeutronLifecycle4Auth implements INeutronLifecycle {
    private static final int NOT_AUTHORIZED = 1002;

    @Override
    public Observable<String> onLifecycle(NeutronContext context) {
        RouterInfo info = AuthUtil.getRouterInfo(context.source);
        if (context.lifecycleType != NeutronContext.LifecycleType.BEFORE_TARGET || info == null || !info.needAuth) {
            return Observable.just(context.lifecycleType.name());
        }
        Uri url = context.bundle.getURL();
        AuthData authData = AuthUtil.getAuthData(url.getHost(), url.getPath().replaceFirst("^/", ""));
        if (authData.outOfRange) {
            return Observable.error(new NeutronError(NOT_AUTHORIZED, "授权数据超出调用范围，无法使用"));
        }
        if (!authData.authorized || !AuthState.isGranted(authData.authState)) {
            return Observable.error(new NeutronError(NOT_AUTHORIZED, "未授权"));
        }
        return Observable.just(context.lifecycleType.name());
    }
}
