/*
 * Stand-in for the maker's analytics SDK (com.lanrovan.android.skyline), which is not served.
 * It records each tracked event with its properties and the app name, and logs it; it sends
 * nothing, since its report server is the maker's.
 */
package com.lanrovan.android.skyline;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Skyline {
    private static final List<JSONObject> EVENTS = Collections.synchronizedList(new ArrayList<JSONObject>());
    private static Config config = new Config();

    public static void init(Config config) {
        Skyline.config = config;
    }

    public static void track(String event) {
        track(event, null, false);
    }

    public static void track(String event, JSONObject properties) {
        track(event, properties, false);
    }

    /** immediately: the event was asked to go out at once rather than in the next batch. */
    public static void track(String event, JSONObject properties, boolean immediately) {
        JSONObject record = new JSONObject();
        try {
            record.put("event", event);
            record.put("app", config.appName);
            record.put("properties", properties == null ? new JSONObject() : properties);
            record.put("immediately", immediately);
            record.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        EVENTS.add(record);
        Log.i("Skyline", record.toString());
    }

    /** The events tracked so far, oldest first. */
    public static List<JSONObject> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
