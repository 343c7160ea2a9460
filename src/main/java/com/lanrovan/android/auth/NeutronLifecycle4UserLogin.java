/*
 * Router lifecycle hook that, just before a needLogin route opens its target while the host
 * reports no login, routes to the login page and holds the original navigation until login
 * answers. Every other case passes at once with the lifecycle type's name. The returned Observable
 * emits that name and completes on a success result. It errors with code 1001 on any other result,
 * and passes on the router's own error unchanged.
 */
package com.lanrovan.android.auth;

import com.lanrovan.android.auth.util.AuthUtil;
import com.lanrovan.android.neutron.NeutronManage;
import com.lanrovan.android.neutron.lifecycle.INeutronLifecycle;
import com.lanrovan.android.neutron.lifecycle.NeutronContext;
import com.lanrovan.android.neutron.router.BundleFactory;
import com.lanrovan.android.neutron.router.IBundle;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutron.vo.RouterInfo;
import com.lanrovan.lib.common.sdk.SDKManager;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * A route whose row needs login, opened while logged out, opens the login page first and goes on
 * once the login answers {"status":"success"}; any other answer stops it.
 */
public class NeutronLifecycle4UserLogin implements INeutronLifecycle {
    private static final String LOGIN_URL = "nt://sdk-user/login";
    private static final int NOT_LOGGED_IN = 1001;

    @Override
    public Observable<String> onLifecycle(final NeutronContext context) {
        RouterInfo info = AuthUtil.getRouterInfo(context.source);
        if (context.lifecycleType != NeutronContext.LifecycleType.BEFORE_TARGET || info == null || !info.needLogin
                || SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
            return Observable.just(context.lifecycleType.name());
        }
        // Observable.create defers the work: the login page opens only once the router subscribes,
        // and it opens again for each subscription. The login bundle takes the current bundle's
        // node id and the context's activity.
        return Observable.create(subscriber -> {
            IBundle login = BundleFactory.getInstance().generateBundle(LOGIN_URL, context.bundle.getNodeID());
            login.setActivity(context.activity);
            login.setCallBack(new INeutronCallBack() {
                @Override
                public void onDone(String result) {
                    if (isSuccess(result)) {
                        subscriber.onNext(context.lifecycleType.name());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new NeutronError(NOT_LOGGED_IN, "用户未登录"));
                    }
                }

                @Override
                public void onError(NeutronError error) {
                    subscriber.onError(error);
                }
            });
            NeutronManage.getInstance().open(login);
        });
    }

    /**
     * {"status":"success"} gives true. {"status":"fail"}, an object without status, or text that
     * is not a JSON object all give false, because a JSONException is caught.
     */
    private static boolean isSuccess(String result) {
        try {
            return "success".equals(new JSONObject(result).optString("status"));
        } catch (JSONException e) {
            return false;
        }
    }
}
