/*
 * Process-wide store for the feedback module: a lazily created singleton holding the host objects
 * given at init plus a user id and business type. getInstance is synchronized, so concurrent first
 * calls still create one instance.
 */
package com.lanrovan.android.evaluate;

import android.app.Application;
import android.text.TextUtils;

import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.common.sdk.HostInfoUpdater;

public final class FeedbackSdkManager {
    private Application application;
    private HostInfoExtractor hostInfoExtractor;
    private HostInfoUpdater hostInfoUpdater;
    private String userId;
    private String bizType;
    private static FeedbackSdkManager instance = null;

    private FeedbackSdkManager() {
    }

    public static synchronized FeedbackSdkManager getInstance() {
        if (instance == null) {
            instance = new FeedbackSdkManager();
        }

        return instance;
    }

    /**
     * Each call overwrites all three fields; until it runs, getHostInfoExtractor returns null.
     */
    public void initialize(Application application, HostInfoExtractor hostInfoExtractor, HostInfoUpdater hostInfoUpdater) {
        this.application = application;
        this.hostInfoExtractor = hostInfoExtractor;
        this.hostInfoUpdater = hostInfoUpdater;
    }

    public HostInfoExtractor getHostInfoExtractor() {
        return hostInfoExtractor;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBizType() {
        // A null or empty bizType yields a fixed default, so after setBizType("") callers still
        // get a non-empty value.
        if (TextUtils.isEmpty(bizType)) {
            return "shebao";
        }
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
