package com.lanrovan.android.neutron.tree;

import android.net.Uri;

/** A page opened by the router, under the page it was opened from. */
public class Node {
    public final String id;
    public final Node parent;
    /** The module (the URL's host) and the page (its path) the node shows. */
    public final Name bundle;
    public final Name page;

    Node(String id, Node parent, Data data) {
        this.id = id;
        this.parent = parent;
        Uri uri = Uri.parse(data.url);
        String path = uri.getPath();
        this.bundle = new Name(uri.getHost());
        this.page = new Name(path == null ? null : path.replaceFirst("^/", ""));
    }

    public static class Name {
        public final String name;

        Name(String name) {
            this.name = name;
        }
    }
}
