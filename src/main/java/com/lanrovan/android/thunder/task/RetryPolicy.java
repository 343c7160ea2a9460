package com.lanrovan.android.thunder.task;

/**
 * Decides whether a failed download is tried again.
 */
public interface RetryPolicy {
    boolean retry(Throwable error);
}
