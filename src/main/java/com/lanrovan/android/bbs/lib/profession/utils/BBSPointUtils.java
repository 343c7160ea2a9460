/*
 * Sends events to Skyline; track wraps one key and value in a JSONObject before handing it to
 * trackSkyline.
 */
package com.lanrovan.android.bbs.lib.profession.utils;

import com.lanrovan.android.skyline.Skyline;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The BBS module's events, tracked through Skyline.
 */
public class BBSPointUtils {

    public static void trackSkyline(String eventName, JSONObject params) {
        Skyline.track(eventName, params);
    }

    /** An event with one property. */
    public static void track(String eventName, String key, String value) {
        JSONObject params = new JSONObject();
        try {
            params.put(key, value);
        } catch (JSONException e) {
            // A failed put is only logged, and the event is still sent without the property.
            e.printStackTrace();
        }
        trackSkyline(eventName, params);
    }
}
