package com.lanrovan.android.neutron.tree;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The pages the router opened, each under the node of the page that opened it. A page finds its
 * own node by the id it was given as NEUTRON_SOURCE_ID.
 */
public class NeutronTree {
    private static final NeutronTree instance = new NeutronTree();

    private final Node root = new Node("root", null, new Data(""));
    private final Map<String, Node> nodes = new ConcurrentHashMap<>();

    private NeutronTree() {
        nodes.put(root.id, root);
    }

    public static NeutronTree getInstance() {
        return instance;
    }

    /** A new id for the page a route is about to open. */
    public static String getSourceId() {
        return UUID.randomUUID().toString();
    }

    /** Routes that name no node of their own start from the root. */
    public Node getRoot() {
        return root;
    }

    public Node getNode(String id) {
        return id == null ? null : nodes.get(id);
    }

    /** An unknown parent id puts the node under the root. */
    public void addNode(String parentId, String id, Data data) {
        Node parent = getNode(parentId);
        nodes.put(id, new Node(id, parent == null ? root : parent, data));
    }
}
