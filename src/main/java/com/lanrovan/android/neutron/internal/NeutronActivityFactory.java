package com.lanrovan.android.neutron.internal;

import android.content.Intent;

import com.lanrovan.android.neutron.router.IBundle;

public class NeutronActivityFactory {
    private static final NeutronActivityFactory instance = new NeutronActivityFactory();

    public static NeutronActivityFactory getInstance() {
        return instance;
    }

    /** Starts a route's Intent from the activity the route was opened with. */
    public void startActivity(IBundle bundle, Intent intent) {
        bundle.getActivity().startActivity(intent);
    }
}
