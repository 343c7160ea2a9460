/*
 * Stand-in for the maker's config SDK (com.lanrovan.android.configsdk), which is not served:
 * the modules' data folders and the config tasks ("candle" tasks) scheduled as modules are entered.
 * A task here is only counted; the maker's config service is not reachable.
 */
package com.lanrovan.android.configsdk;

import com.lanrovan.lib.common.sdk.SDKManager;

import java.io.File;

public class ScheduleConfigSDK {
    private static final TaskInfo taskInfo = new TaskInfo();

    /** A folder of the module's own under the app's files dir, created if missing. */
    public static String getDirPath(String module) {
        File dir = new File(SDKManager.getInstance().getContext().getFilesDir(), module);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Schedules the config task of the module the router is entering. */
    public static synchronized void schedule(String host) {
        taskInfo.count++;
        taskInfo.candleTaskID = host + "-" + taskInfo.count;
        if (taskInfo.baseCandleTaskID == null) {
            taskInfo.baseCandleTaskID = taskInfo.candleTaskID;
        }
    }

    public static TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public static class TaskInfo {
        private int count;
        private String baseCandleTaskID;
        private String candleTaskID;

        /** The first task since the app started, or null. */
        public String getBaseCandleTaskID() {
            return baseCandleTaskID;
        }

        /** The latest task, or null. */
        public String getCandleTaskID() {
            return candleTaskID;
        }
    }
}
