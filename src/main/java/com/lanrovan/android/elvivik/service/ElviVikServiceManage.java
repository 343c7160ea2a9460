/*
 * Holds a location page URL in a static public field that callers can reassign.
 */
package com.lanrovan.android.elvivik.service;

public class ElviVikServiceManage {
    public static String locationUrl = "https://www.service.example/socialsdk-v2/location-middle?jsBridgeDisable=1&lanrovanClientNav=0&needDetail=1";
}
