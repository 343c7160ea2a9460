package com.jalvotra.point;

import com.lanrovan.android.skyline.Skyline;

import org.json.JSONObject;

import java.util.Map;

/**
 * Analytics points. The events go out through Skyline.
 */
public class PointSDK {

    public static void track(String event) {
        Skyline.track(event);
    }

    public static void logEvent(String event) {
        Skyline.track(event);
    }

    public static void logEventWithParams(String event, Map<String, String> params) {
        Skyline.track(event, new JSONObject(params));
    }
}
