package com.lanrovan.android.thunder.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Process;

public class OSUtil {

    /** The main process is the one named after the package. */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                return context.getPackageName().equals(process.processName);
            }
        }
        return false;
    }

    /** Bytes free on the data partition, where downloads are written. */
    public static long getFreeSpace() {
        return Environment.getDataDirectory().getUsableSpace();
    }
}
