/*
 * Holds the route table and the rewrite settings together, both fixed at construction and never
 * reassigned.
 */
package com.lanrovan.android.neutron.vo;

public class NeutronConfig {
    private final RouterConfig router;
    private final RewriteConfig rewrite;

    public NeutronConfig(RouterConfig router, RewriteConfig rewrite) {
        this.router = router;
        this.rewrite = rewrite;
    }

    public RouterConfig getRouter() {
        return router;
    }

    public RewriteConfig getRewrite() {
        return rewrite;
    }
}
