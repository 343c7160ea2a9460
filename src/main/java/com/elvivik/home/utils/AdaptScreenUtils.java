/*
 * Converts typographic points to pixels and reads the screen height, both through the SDK's shared
 * context.
 */
package com.elvivik.home.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.lanrovan.lib.common.sdk.SDKManager;

public class AdaptScreenUtils {

    /**
     * pt转成px
     */
    public static int ptToPx(float pt) {
        // A point is 1/72 inch, so px = pt × xdpi / 72, rounded by adding 0.5 before truncating.
        // At 144 xdpi, 10.3 pt gives 20.6 + 0.5, which truncates to 21 px.
        return (int) (pt * SDKManager.getInstance().getContext().getResources().getDisplayMetrics().xdpi / 72.0F + 0.5);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) SDKManager.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        // Returns -1 when the window service is unavailable. Otherwise it returns the display
        // height in pixels.
        if (wm == null) {
            return -1;
        }
        Point pt = new Point();
        wm.getDefaultDisplay().getSize(pt);
        return pt.y;
    }
}
