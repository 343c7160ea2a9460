/*
 * Process and window helpers: isMainProcess compares the current process name with the package
 * name, and enableTranslucentStatusBar sets the translucent status flag.
 */
package com.lanrovan.android.afuchaapp.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

import java.util.List;

public class AppUtil {

    public static boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the service or the process list is unavailable, the method returns true, so callers
        // treat the process as the main one.
        if (activityManager == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfoList == null || runningAppProcessInfoList.isEmpty()) {
            return true;
        }
        // The first entry with this pid and a non-null name decides. For example, a process named
        // as the package plus ":push" differs from the package name and yields false.
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfoList) {
            if (appProcess.pid == pid && appProcess.processName != null) {
                return appProcess.processName.equals(context.getPackageName());
            }
        }
        return true;
    }

    public static void enableTranslucentStatusBar(Activity activity) {
        // The flag is added only on KitKat and newer. On older versions the window is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
