/*
 * Stand-in for the maker's common library (com.lanrovan.lib.common.utils), which is not served.
 */
package com.lanrovan.lib.common.utils;

import android.view.View;

public class ViewUtils {
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
