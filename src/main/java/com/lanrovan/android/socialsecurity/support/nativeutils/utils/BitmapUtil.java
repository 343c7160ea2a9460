/*
 * Holds only a log tag constant and declares no methods.
 */
package com.lanrovan.android.socialsecurity.support.nativeutils.utils;

public class BitmapUtil {
    private static final String TAG = "BitmapUtil";
}
