package com.lanrovan.android.checknewversion.remote.handle;

/**
 * A request in flight; once cancelled, its answer is dropped.
 */
public class RequestHandler {
    private volatile boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
