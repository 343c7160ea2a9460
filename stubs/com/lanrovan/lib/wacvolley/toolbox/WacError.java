/*
 * Stand-in for the maker's Volley wrapper (com.lanrovan.lib.wacvolley), which is not served:
 * a Volley error as the app sees it. The code and message come from the backend's error JSON
 * ({"code": n, "error": "..."}) when one came back; else the code is the HTTP status, or -1 when
 * no answer arrived.
 */
package com.lanrovan.lib.wacvolley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class WacError extends VolleyError {
    private final int errCode;

    public WacError(VolleyError error) {
        this(error, errorJson(error.networkResponse));
    }

    private WacError(VolleyError error, JSONObject json) {
        super(json != null && json.has("error") ? json.optString("error") : error.getMessage(), error);
        int status = error.networkResponse != null ? error.networkResponse.statusCode : -1;
        errCode = json != null ? json.optInt("code", status) : status;
    }

    private static JSONObject errorJson(NetworkResponse response) {
        if (response == null || response.data == null) {
            return null;
        }
        try {
            return new JSONObject(new String(response.data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return null;
        }
    }

    public int getErrCode() {
        return errCode;
    }
}
