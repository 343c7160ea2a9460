/*
 * Stand-in for the maker's extension library (com.lanrovan.lib.extension), which is not served:
 * the application context held for code that has none at hand.
 */
package com.lanrovan.lib.extension.app;

import android.content.Context;

public class AppContextStatic {
    private static Context context;

    public static void setContext(Context context) {
        AppContextStatic.context = context.getApplicationContext();
    }
}
