/*
 * Stand-in for the maker's extension library (com.lanrovan.lib.extension), which is not served:
 * where its code would find the application context. None of that code is part of this build, so
 * the context is not kept.
 */
package com.lanrovan.lib.extension.app;

import android.content.Context;

public class AppContextStatic {
    public static void setContext(Context context) {
    }
}
