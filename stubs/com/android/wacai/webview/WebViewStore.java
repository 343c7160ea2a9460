/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * values the middlewares keep for one page.
 */
package com.android.wacai.webview;

import java.util.HashMap;
import java.util.Map;

public class WebViewStore {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(String key, T defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : (T) value;
    }
}
