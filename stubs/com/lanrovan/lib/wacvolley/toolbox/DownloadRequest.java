/*
 * Stand-in for the maker's Volley wrapper (com.lanrovan.lib.wacvolley), which is not served:
 * an HTTP download into a target file, answered with the file's path. With resume it asks for
 * the rest of a partly written file (Range from its length) and appends a 206 answer; any other
 * answer rewrites the file. A body that ends before its Content-Length fails, as a device's
 * HTTP stack fails it, keeping the part that arrived. The raw listener sees every answer's status
 * and headers first, error answers included; what it throws fails the request.
 */
package com.lanrovan.lib.wacvolley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DownloadRequest extends Request<String> {
    private final File target;
    private final boolean resume;
    private final Response.Listener<String> listener;
    private Response.Listener<NetworkResponse> rawResponseListener;

    public DownloadRequest(String url, String targetPath, boolean resume, Response.Listener<String> listener,
                           WacErrorListener errorListener) {
        super(Method.GET, url, errorListener == null ? null : error -> errorListener.onErrorResponse(new WacError(error)));
        this.target = new File(targetPath);
        this.resume = resume;
        this.listener = listener;
        setShouldCache(false);
    }

    public void setRawResponseListener(Response.Listener<NetworkResponse> rawResponseListener) {
        this.rawResponseListener = rawResponseListener;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (resume && target.length() > 0) {
            headers.put("Range", "bytes=" + target.length() + "-");
        }
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        if (rawResponseListener != null) {
            rawResponseListener.onResponse(response);
        }
        try (FileOutputStream out = new FileOutputStream(target, response.statusCode == 206)) {
            out.write(response.data);
        } catch (IOException e) {
            return Response.error(new VolleyError(e));
        }
        // What arrived is kept for a resume; a body shorter than its length broke off and fails.
        String length = response.headers == null ? null : response.headers.get("Content-Length");
        if (length != null && response.data.length < Long.parseLong(length)) {
            return Response.error(new VolleyError("download broke off after " + response.data.length + " of " + length + " bytes"));
        }
        return Response.success(target.getPath(), null);
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        if (rawResponseListener != null && error.networkResponse != null) {
            try {
                rawResponseListener.onResponse(error.networkResponse);
            } catch (RuntimeException e) {
                return new VolleyError(e);
            }
        }
        return error;
    }

    @Override
    protected void deliverResponse(String path) {
        if (listener != null) {
            listener.onResponse(path);
        }
    }
}
