package com.lanrovan.android.neutron.tree;

/** What a node of the route tree was opened with. */
public class Data {
    public final String url;

    public Data(String url) {
        this.url = url;
    }
}
