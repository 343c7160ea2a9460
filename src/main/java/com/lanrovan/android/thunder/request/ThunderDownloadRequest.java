package com.lanrovan.android.thunder.request;

/**
 * A file to download from url to targetPath; resumable downloads continue a partly written file.
 */
public class ThunderDownloadRequest {
    private final String url;
    private final String targetPath;
    private final boolean resumable;
    private final int retryCount;
    private final Listener listener;

    public ThunderDownloadRequest(String url, String targetPath, boolean resumable, int retryCount, Listener listener) {
        this.url = url;
        this.targetPath = targetPath;
        this.resumable = resumable;
        this.retryCount = retryCount;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public boolean isResumable() {
        return resumable;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Listener getListener() {
        return listener;
    }

    /** Told on the main thread once the file is at targetPath, or once the download gave up. */
    public interface Listener {
        void onSuccess(ThunderDownloadRequest request);

        void onFailed(ThunderDownloadRequest request, Throwable error);
    }
}
