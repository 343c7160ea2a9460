/*
 * Stand-in for the maker's query-string library (com.lanrovan.android.nativeqs), which is not
 * served: a URL query string and a JSONObject, each to the other. Values are URL-encoded; an object
 * or array value travels as its JSON text and comes back as an object or array.
 */
package com.lanrovan.android.nativeqs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;

public class NativeQS {

    /** An empty or null query is an empty object; a bad %-escape or an empty key throws. */
    public static JSONObject parse(String query) throws ParseException {
        JSONObject object = new JSONObject();
        if (query == null || query.isEmpty()) {
            return object;
        }
        try {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                if (key.isEmpty()) {
                    throw new ParseException("empty key in " + query);
                }
                object.put(key, value(URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8")));
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException | JSONException e) {
            throw new ParseException(e.getMessage());
        }
        return object;
    }

    public static String stringify(JSONObject object) throws StringifyException {
        StringBuilder query = new StringBuilder();
        try {
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(object.get(key)), "UTF-8"));
            }
        } catch (UnsupportedEncodingException | JSONException e) {
            throw new StringifyException(e.getMessage());
        }
        return query.toString();
    }

    private static Object value(String text) {
        if (text.startsWith("{") || text.startsWith("[")) {
            try {
                Object json = new JSONTokener(text).nextValue();
                if (json instanceof JSONObject || json instanceof JSONArray) {
                    return json;
                }
            } catch (JSONException e) {
                // not JSON: kept as text
            }
        }
        return text;
    }
}
