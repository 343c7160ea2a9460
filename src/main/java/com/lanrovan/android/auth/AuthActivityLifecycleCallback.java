package com.lanrovan.android.auth;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lanrovan.android.auth.util.AuthUtil;
import com.lanrovan.android.auth.util.NodeUtil;
import com.lanrovan.android.neutron.tree.Node;
import com.lanrovan.android.neutron.vo.RouterInfo;

/**
 * Checks each page the router opened whose row needs authorization as it is created, and closes
 * it when the auth state no longer grants it (after a logout, say).
 */
public class AuthActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Node node = NodeUtil.findNode(activity);
        if (node == null) {
            return;
        }
        RouterInfo info = AuthUtil.getRouterInfo("nt://" + node.bundle.name + "/" + node.page.name);
        if (info != null && info.needAuth && !AuthManager.getInstance().checkActivityAuth(activity)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
