/*
 * Stand-in for the maker's router bridge (com.lanrovan.android.neutronbridge), which is not
 * served: gives a page its starter, which opens nt:// routes through the app's NeutronManage.
 */
package com.lanrovan.android.neutronbridge;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class NeutronProviders {
    /** The key under which the router hands a page the id of its node in the route tree. */
    static final String NEUTRON_SOURCE_ID = "NEUTRON_SOURCE_ID";

    /** Routes opened by the page hang under the page's node (the root for a page the router did not open). */
    public static NeutronStarter getStarter(Activity activity) {
        return new NeutronStarter(activity.getIntent().getStringExtra(NEUTRON_SOURCE_ID));
    }

    public static NeutronStarter getStarter(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        return new NeutronStarter(arguments == null ? null : arguments.getString(NEUTRON_SOURCE_ID));
    }
}
