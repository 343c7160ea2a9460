/*
 * Tests URL query parameters for exact literal values ("1", "0", "true", "false") using Android's
 * Uri parser. Any exception, such as a null url, becomes false, so callers always get a plain
 * boolean.
 */
package com.lanrovan.android.socialsecurity.support.nativeutils.utils;

import android.net.Uri;

public class UriUtil {
    /**
     * Only hideProgress=1 counts; values such as "true" or "yes" give false.
     */
    public static boolean isHideProgress(String url) {
        try {
            return isQueryParamOne(url, "hideProgress");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Equivalent to isQueryParamOne(url, "navClose").
     */
    public static boolean isNavClose(String url) {
        try {
            Uri uri = Uri.parse(url);
            String value = uri.getQueryParameter("navClose");
            return isOneValue(value);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isOneValue(String value) {
        // The match is exact and case-sensitive, and null gives false.
        return "1".equals(value);
    }

    public static boolean isQueryParamOne(String url, String key) {
        try {
            Uri uri = Uri.parse(url);
            // getQueryParameter returns the decoded first occurrence, or null when the key is
            // absent. For "x?k=1&k=0" it yields "1", so the result is true. Opaque URIs such as
            // "mailto:a?k=1" throw, and the catch turns that into false.
            String value = uri.getQueryParameter(key);
            return "1".equals(value);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isQueryParamZero(String url, String key) {
        try {
            Uri uri = Uri.parse(url);
            String value = uri.getQueryParameter(key);
            return "0".equals(value);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only the exact value "true" counts; "1" is isQueryParamOne's.
     */
    public static boolean isQueryTrue(String url, String key) {
        try {
            return "true".equals(Uri.parse(url).getQueryParameter(key));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isQueryFalse(String url, String key) {
        try {
            return "false".equals(Uri.parse(url).getQueryParameter(key));
        } catch (Exception e) {
            return false;
        }
    }

    public static class UriParser {

    }
}
