/*
 * Stand-in for the maker's router bridge (com.lanrovan.android.neutronbridge): builds the bundle
 * of an nt:// URL and hands it to NeutronManage.
 */
package com.lanrovan.android.neutronbridge;

import android.app.Activity;

import com.lanrovan.android.neutron.NeutronManage;
import com.lanrovan.android.neutron.router.BundleFactory;
import com.lanrovan.android.neutron.router.IBundle;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.INeutronViewCallback;

public class NeutronStarter {
    private final String nodeID;

    NeutronStarter(String nodeID) {
        this.nodeID = nodeID;
    }

    /** Opens a route whose result is a page to start or a string for the callback. */
    public void start(String url, Activity activity, INeutronCallBack callBack) {
        IBundle bundle = BundleFactory.getInstance().generateBundle(url, nodeID);
        bundle.setActivity(activity);
        bundle.setCallBack(callBack);
        NeutronManage.getInstance().open(bundle);
    }

    /** Opens a route whose result is a Fragment for the view callback. */
    public void fetchFragment(String url, Activity activity, INeutronViewCallback viewCallback) {
        IBundle bundle = BundleFactory.getInstance().generateBundle(url, nodeID);
        bundle.setActivity(activity);
        bundle.setViewCallBack(viewCallback);
        NeutronManage.getInstance().openFragment(bundle);
    }
}
