/*
 * Sends data over Volley's default request queue to three endpoints: free-form logs as JSON,
 * unique-visitor events as a JSON array, and user actions as MessagePack. A single lazily created
 * instance holds the three base hosts. They are chosen once in the constructor, so a KEY_URL value
 * stored later is not picked up by an existing instance. Upload methods return the queued Request
 * so callers can track it, and their listener receives both success and error callbacks.
 * MessagePack replies are decoded by the inner parser, which accepts only HTTP 200.
 */
package com.jalvotra.point.remote;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.jalvotra.point.PointSDK;
import com.jalvotra.point.model.UniqueVisitor;
import com.jalvotra.point.model.UserActionRequest;
import com.jalvotra.point.model.UserActionResponse;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.lib.wacvolley.VolleyTools;
import com.lanrovan.lib.wacvolley.builder.JsonObjectRequestBuilder;
import com.lanrovan.lib.wacvolley.toolbox.ResponseParser;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointRemote {

    private static PointRemote instance;
    private String moneyHost       = "https://api.example";
    private String blackholeHost   = "https://collector.example";
    private String clientHost      = "http://logs.example";

    // A stored backend URL (the app's KEY_URL setting) takes the place of all three hosts.
    private PointRemote() {
        String backendUrl = DJStorageSDK.getString("KEY_URL");
        if (!TextUtils.isEmpty(backendUrl)) {
            moneyHost = blackholeHost = clientHost = backendUrl;
        }
    }

    /**
     * Synchronized so that concurrent first calls still create just one instance.
     */
    public static synchronized PointRemote getInstance() {
        if (instance == null) {
            instance = new PointRemote();
        }
        return instance;
    }

    /**
     * Fire-and-forget: no listener is attached, so failures are not reported back. For example,
     * eventCode "open" with params {"page":"home"} posts
     * {"event_code":"open","phone_model":<device model>,"params":{"page":"home"},"app_key":<key>}
     * to the logs path on clientHost.
     */
    public void sendLog(String appKey, String eventCode, Map<String, String> params) {
        JSONObject paramsJson = new JSONObject(params);
        JSONObject body = new JSONObject();
        try {
            body.put("event_code", eventCode);
            body.put("phone_model", Build.MODEL);
            body.put("params", paramsJson);
            body.put("app_key", appKey);
        } catch (JSONException ignored) {
        }

        Request request = new JsonObjectRequestBuilder()
                .setHttpPath(clientHost + "/sakura/api/logs")
                .setJsonObjectParams(body)
                .build();
        VolleyTools.getDefaultRequestQueue().add(request);
    }

    /**
     * 上传唯一访客数据
     */
    public Request trackUniqueVisitors(List<UniqueVisitor> data, ResponseListener<String> listener) {
        // Returns null and queues nothing for a null or empty list, so callers must null-check the
        // result.
        if (data == null || data.size() == 0) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();
        // Each visitor becomes an object with eventCode and eventTime, so two visitors produce a
        // two-element array. If a put fails, the partly filled object is still appended.
        for (UniqueVisitor visitor: data) {
            JSONObject jsonItem = new JSONObject();
            try {
                jsonItem.put("eventCode", visitor.eventCode);
                jsonItem.put("eventTime", visitor.eventTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonItem);
        }
        Request request = new JsonObjectRequestBuilder()
                .setHttpPath(blackholeHost + "/trackUV")
                .setJsonArrayParams(jsonArray)
                .setResponseListener(listener)
                .setErrorListener(listener)
                .build();
        VolleyTools.getDefaultRequestQueue().add(request);
        return request;
    }

    /**
     * 上传用户数据
     */
    public Request uploadUserAction(UserActionRequest userActionRequest, ResponseListener<UserActionResponse> listener) {
        // Serialises the request as MessagePack and authenticates with the uid and access token
        // read from PointSDK's user provider at call time.
        Request request = new MsgPackRequestBuilder<UserActionResponse>()
                .setBody(userActionRequest)
                .setMethod(Request.Method.POST)
                .setUrl(moneyHost + "/upload/useraction")
                .addHeader("X-UID", PointSDK.getUserProvider().getUid())
                .addHeader("X-ACCESS-TOKEN", PointSDK.getUserProvider().getAccessToken())
                .addHeader("Content-Type", "application/x-msgpack")
                .setErrorListener(listener)
                .setResponseListener(listener)
                .setParser(new MsgPackResponseParser<UserActionResponse>(UserActionResponse.class))
                .build();
        Log.d("PointSDK HttpRequest", "url: " + moneyHost + "/upload/useraction");
        VolleyTools.getDefaultRequestQueue().add(request);
        return request;
    }

    private class MsgPackResponseParser<T> implements ResponseParser<T> {
        private final Class<T> dataClass;

        public MsgPackResponseParser(Class<T> dataClass) {
            this.dataClass = dataClass;
        }

        @Override
        public Response<T> parse(NetworkResponse networkResponse) {
            Response<T> response;
            // Only an exact 200 is decoded; any other code, such as 204 or 500, becomes a
            // VolleyError whose message includes the code.
            if (networkResponse.statusCode == 200) {
                try {
                    T result = MsgPackStorageUtils.getInstance().read(networkResponse.data, dataClass);
                    Log.d("PointSDK HttpRequest", "Response { " + (result != null ? result.toString() : "") + " }");
                    // A null decode result still counts as success; the log then prints an empty
                    // body.
                    response = Response.success(result, HttpHeaderParser.parseCacheHeaders(networkResponse));
                } catch (Throwable throwable) {
                    // Catching Throwable turns any decoding failure, not only exceptions, into a
                    // ParseError delivered to the error listener.
                    response = Response.error(new ParseError(throwable));
                }
            } else {
                response = Response.error(new VolleyError("服务器返回未知状态码 " + networkResponse.statusCode + " ，无法解析！"));
            }
            return response;
        }
    }


}
