/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * URL patterns (regular expressions) whose pages load despite an SSL error.
 */
package com.android.wacai.webview;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SSlErrorWhiteListManager {
    private static final SSlErrorWhiteListManager INSTANCE = new SSlErrorWhiteListManager();

    private final List<String> patterns = new CopyOnWriteArrayList<>();

    public static SSlErrorWhiteListManager getInstance() {
        return INSTANCE;
    }

    public void add(String pattern) {
        patterns.add(pattern);
    }

    public boolean matches(String url) {
        for (String pattern : patterns) {
            if (url != null && url.matches(pattern)) {
                return true;
            }
        }
        return false;
    }
}
