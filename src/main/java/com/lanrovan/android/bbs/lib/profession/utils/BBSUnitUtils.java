/*
 * Formats counts for display and shortens ten thousand and above to 万.
 */
package com.lanrovan.android.bbs.lib.profession.utils;

import java.util.Locale;

public class BBSUnitUtils {

    /** 9999 stays as it is; 12345 gives "1.2万". */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // The value is rounded to one decimal, so 19999 gives "2.0万".
        return String.format(Locale.CHINA, "%.1f万", count / 10000f);
    }
}
