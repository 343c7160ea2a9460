package com.lanrovan.android.checknewversion.remote;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.lanrovan.android.checknewversion.remote.handle.RequestHandler;
import com.lanrovan.android.checknewversion.remote.handle.ResponseHandle;
import com.lanrovan.lib.wacvolley.VolleyTools;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

/**
 * Sends a request and reads the JSON answer into the given class. Volley answers on the main
 * thread.
 */
public class RemoteClient {
    private static final Gson GSON = new Gson();
    // In the order of Volley's Request.Method codes. Any other name is Volley's GET-or-POST,
    // which sends a GET as these requests have no body.
    private static final List<String> METHODS = Arrays.asList("GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH");

    public static <T> RequestHandler request(String url, String method, final Class<T> clz, final ResponseHandle<T> handle) {
        final RequestHandler handler = new RequestHandler();
        VolleyTools.getDefaultRequestQueue().add(new Request<T>(METHODS.indexOf(method), url, error -> {
            if (!handler.isCancelled()) {
                WacError wacError = new WacError(error);
                handle.onError(wacError.getErrCode(), wacError.getMessage());
            }
        }) {
            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
                return Response.success(GSON.fromJson(text, clz), null);
            }

            @Override
            protected void deliverResponse(T response) {
                if (!handler.isCancelled()) {
                    handle.onSuccess(response);
                }
            }
        });
        return handler;
    }
}
