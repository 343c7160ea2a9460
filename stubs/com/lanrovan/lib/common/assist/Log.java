/*
 * Stand-in for the maker's common library (com.lanrovan.lib.common.assist), which is not served:
 * a switchable log over android.util.Log.
 */
package com.lanrovan.lib.common.assist;

public class Log {
    /** Debug lines are written only while this is set; errors always are. */
    public static boolean enabled = false;

    public static void debug(String tag, String msg) {
        if (enabled) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
