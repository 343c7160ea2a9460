package com.lanrovan.android.bbs.lib.profession.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.lanrovan.android.bbs.lib.profession.config.BBSHostConfig;

public class BBSUrlUtils {

    /** Null for an empty URL or one without a scheme. */
    public static Uri parseUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        // An opaque URL (tel:, mailto:) has no query to read.
        return TextUtils.isEmpty(uri.getScheme()) || uri.isOpaque() ? null : uri;
    }

    /** A detail page's URL: a path is taken on the forum's host, a full URL stays as it is. */
    public static String toDetailUrl(String url) {
        if (parseUri(url) != null) {
            return url;
        }
        return BBSHostConfig.getHost() + (url.startsWith("/") ? "" : "/") + url;
    }
}
