/*
 * Stand-in for the maker's Volley wrapper (com.lanrovan.lib.wacvolley), which is not served:
 * builds a Volley JSON request that posts a JSON object or array (a GET without either) and
 * answers with the response body's text.
 */
package com.lanrovan.lib.wacvolley.builder;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.lanrovan.lib.wacvolley.toolbox.WacError;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.Charset;

public class JsonObjectRequestBuilder {
    private String httpPath;
    private String body;
    private Response.Listener<String> responseListener;
    private WacErrorListener errorListener;

    public JsonObjectRequestBuilder setHttpPath(String httpPath) {
        this.httpPath = httpPath;
        return this;
    }

    public JsonObjectRequestBuilder setJsonObjectParams(JSONObject params) {
        body = params.toString();
        return this;
    }

    public JsonObjectRequestBuilder setJsonArrayParams(JSONArray params) {
        body = params.toString();
        return this;
    }

    public JsonObjectRequestBuilder setResponseListener(Response.Listener<String> responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    public JsonObjectRequestBuilder setErrorListener(WacErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public Request<String> build() {
        WacErrorListener errors = errorListener;
        return new JsonRequest<String>(body == null ? Request.Method.GET : Request.Method.POST, httpPath, body,
                responseListener, errors == null ? null : error -> errors.onErrorResponse(new WacError(error))) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
                return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
    }
}
