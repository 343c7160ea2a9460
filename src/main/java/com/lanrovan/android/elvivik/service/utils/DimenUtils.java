package com.lanrovan.android.elvivik.service.utils;

import android.content.Context;

public class DimenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Rounds to the nearest pixel, e.g. 15dp at density 3 gives 45px. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
