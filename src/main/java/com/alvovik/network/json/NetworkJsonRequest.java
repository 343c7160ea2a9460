/*
 * Collects one backend call through chained setters; send then builds a Volley JsonRequest and
 * puts it on the default queue. The queued request reads the builder's header map and response
 * type, so the builder and its request share that state. The parsed value is cast to T unchecked,
 * so T must match what setResponseType gives.
 */
package com.alvovik.network.json;

import com.alvovik.NetworkSDKManager;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.lanrovan.lib.common.sdk.HostInfoExtractor;
import com.lanrovan.lib.wacvolley.VolleyTools;
import com.lanrovan.lib.wacvolley.toolbox.WacError;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A request to the backend on the default Volley queue: params go as the JSON body of a POST (a
 * GET without them), and the answer is read with Gson into the response type, or handed over as
 * text when that type is String. A logged-in user's uid and token go along as headers.
 */
public class NetworkJsonRequest<T> {
    /**
     * One Gson instance serves every request and every response type.
     */
    private static final Gson GSON = new Gson();

    private String url;
    private JSONObject params;
    /**
     * Without setResponseType the raw body text is delivered.
     */
    private Type responseType = String.class;
    /**
     * The queued request hands Volley this same map from getHeaders, not a copy.
     */
    private final Map<String, String> headers = new HashMap<>();
    private Response.Listener<T> responseListener;
    private WacErrorListener errorListener;

    public NetworkJsonRequest<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    public NetworkJsonRequest<T> setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    public NetworkJsonRequest<T> setResponseType(Type responseType) {
        this.responseType = responseType;
        return this;
    }

    public NetworkJsonRequest<T> addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public NetworkJsonRequest<T> addHeaders(Map<String, String> headers) {
        this.headers.putAll(headers);
        return this;
    }

    public NetworkJsonRequest<T> setResponseListener(Response.Listener<T> responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    public NetworkJsonRequest<T> setErrorListener(WacErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public void send() {
        // The login headers are put after the caller's, so while a user is logged in they replace
        // any X-UID or X-ACCESS-TOKEN set through addHeader. With no extractor set, or no login,
        // neither header is sent.
        HostInfoExtractor user = NetworkSDKManager.getInstance().getHostInfoExtractor();
        if (user != null && user.isLogin()) {
            headers.put("X-UID", String.valueOf(user.getUid()));
            headers.put("X-ACCESS-TOKEN", user.getToken());
        }
        // Read into a local at send time, so a later setErrorListener does not change this
        // request; each Volley error reaches the listener wrapped in a WacError.
        WacErrorListener errors = errorListener;
        VolleyTools.getDefaultRequestQueue().add(new JsonRequest<T>(params == null ? Request.Method.GET : Request.Method.POST,
                url, params == null ? null : params.toString(), responseListener,
                errors == null ? null : error -> errors.onErrorResponse(new WacError(error))) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                // The charset comes from the Content-Type header, with UTF-8 when it names none.
                String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
                // This is a reference comparison, so only String.class itself skips Gson; any
                // other Type, such as a generic List type, is parsed from the text.
                T result = responseType == String.class ? (T) text : GSON.fromJson(text, responseType);
                // The cache entry is built from the response headers.
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            }
        });
    }
}
