/*
 * Gathers a request's parts through chained setters; build fixes them into a Volley request that
 * sends the body as MessagePack bytes and leaves decoding to the given parser. Headers are copied,
 * the body is serialized and the listeners are captured at build time, so later builder changes do
 * not reach requests already built. The caller adds the result to a queue.
 */
package com.jalvotra.point.remote;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.lanrovan.lib.wacvolley.toolbox.ResponseParser;
import com.lanrovan.lib.wacvolley.toolbox.WacError;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;

import java.util.HashMap;
import java.util.Map;

/** Builds a Volley request whose body is a bean as MessagePack; its parser reads the answer. */
public class MsgPackRequestBuilder<T> {
    private Object body;
    /**
     * GET unless setMethod is called; it takes Volley's Request.Method constants.
     */
    private int method = Request.Method.GET;
    private String url;
    private final Map<String, String> headers = new HashMap<>();
    private WacErrorListener errorListener;
    private Response.Listener<T> responseListener;
    /**
     * Must be set before the request runs, since parseNetworkResponse calls it directly.
     */
    private ResponseParser<T> parser;

    public MsgPackRequestBuilder<T> setBody(Object body) {
        this.body = body;
        return this;
    }

    public MsgPackRequestBuilder<T> setMethod(int method) {
        this.method = method;
        return this;
    }

    public MsgPackRequestBuilder<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    public MsgPackRequestBuilder<T> addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public MsgPackRequestBuilder<T> setErrorListener(WacErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public MsgPackRequestBuilder<T> setResponseListener(Response.Listener<T> responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    public MsgPackRequestBuilder<T> setParser(ResponseParser<T> parser) {
        this.parser = parser;
        return this;
    }

    public Request<T> build() {
        final WacErrorListener errors = errorListener;
        final Response.Listener<T> listener = responseListener;
        final ResponseParser<T> responseParser = parser;
        // Serialized once, here, so later changes to the body object are not sent; with no body,
        // getBody returns null.
        final byte[] bodyBytes = body == null ? null : MsgPackStorageUtils.getInstance().write(body);
        // Copied so that addHeader calls after build do not reach this request.
        final Map<String, String> requestHeaders = new HashMap<>(headers);
        // Each Volley error reaches the listener wrapped in a WacError; with no error listener
        // set, Volley gets none.
        return new Request<T>(method, url, errors == null ? null : error -> errors.onErrorResponse(new WacError(error))) {
            @Override
            public Map<String, String> getHeaders() {
                return requestHeaders;
            }

            @Override
            public byte[] getBody() {
                // The same bytes are returned on every call.
                return bodyBytes;
            }

            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                // All decoding, and the Response that results from it, is left to the parser.
                return responseParser.parse(response);
            }

            @Override
            protected void deliverResponse(T response) {
                // A request built without a response listener still runs, and its result is
                // dropped.
                if (listener != null) {
                    listener.onResponse(response);
                }
            }
        };
    }
}
