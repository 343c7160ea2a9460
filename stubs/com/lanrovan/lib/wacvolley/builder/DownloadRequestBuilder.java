/*
 * Stand-in for the maker's Volley wrapper (com.lanrovan.lib.wacvolley), which is not served:
 * builds a DownloadRequest.
 */
package com.lanrovan.lib.wacvolley.builder;

import com.android.volley.Response;
import com.lanrovan.lib.wacvolley.toolbox.DownloadRequest;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;

public class DownloadRequestBuilder {
    private String target;
    private String url;
    private boolean resume;
    private Response.Listener<String> responseListener;
    private WacErrorListener errorListener;

    public DownloadRequestBuilder setTarget(String target) {
        this.target = target;
        return this;
    }

    public DownloadRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequestBuilder setResume(boolean resume) {
        this.resume = resume;
        return this;
    }

    public DownloadRequestBuilder setResponseListener(Response.Listener<String> responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    public DownloadRequestBuilder setErrorListener(WacErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, target, resume, responseListener, errorListener);
    }
}
