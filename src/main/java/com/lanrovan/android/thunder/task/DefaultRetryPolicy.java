package com.lanrovan.android.thunder.task;

/**
 * Tries a download again up to retryCount times.
 */
public class DefaultRetryPolicy implements RetryPolicy {
    private final int retryCount;
    private int retried;

    public DefaultRetryPolicy(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public boolean retry(Throwable error) {
        return retried++ < retryCount;
    }
}
