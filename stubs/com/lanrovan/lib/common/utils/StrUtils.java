/*
 * Stand-in for the maker's common library (com.lanrovan.lib.common.utils), which is not served.
 */
package com.lanrovan.lib.common.utils;

public class StrUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
