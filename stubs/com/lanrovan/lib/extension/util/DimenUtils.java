/*
 * Stand-in for the maker's extension library (com.lanrovan.lib.extension), which is not served:
 * dimension conversion.
 */
package com.lanrovan.lib.extension.util;

import android.content.Context;

public class DimenUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
