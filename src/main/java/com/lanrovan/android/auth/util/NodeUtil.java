package com.lanrovan.android.auth.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lanrovan.android.neutron.tree.NeutronTree;
import com.lanrovan.android.neutron.tree.Node;

/** The route-tree node of a page the router opened, by the id it handed the page; else null. */
public class NodeUtil {
    private static final String NEUTRON_SOURCE_ID = "NEUTRON_SOURCE_ID";

    public static Node findNode(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        return arguments == null ? null : NeutronTree.getInstance().getNode(arguments.getString(NEUTRON_SOURCE_ID));
    }

    public static Node findNode(Activity activity) {
        return NeutronTree.getInstance().getNode(activity.getIntent().getStringExtra(NEUTRON_SOURCE_ID));
    }
}
