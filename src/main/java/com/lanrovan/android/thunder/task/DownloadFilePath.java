/*
 * Derives on-disk locations for download tasks from a base directory supplied by
 * ScheduleConfigSDK. Partial ".tmp" files and finished files live under "downloading", and JSON
 * task records (".td") live in a separate info directory. Every file is named by the MD5 of its
 * URL. The static block creates both directories when the class loads, and loadAllTaskInfos reads
 * every ".td" record back into DownloadTaskInfo objects with Gson.
 */
package com.lanrovan.android.thunder.task;

import com.google.gson.Gson;
import com.lanrovan.android.configsdk.ScheduleConfigSDK;
import com.lanrovan.lib.common.utils.FileUtil;
import com.lanrovan.lib.common.utils.MD5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadFilePath {
    private static final String baseDir = ScheduleConfigSDK.getDirPath("com.lanrovan.thunder");
    public static final String downloadingDir = baseDir + File.separator + "downloading";
    private static final String taskInfoDir = baseDir + File.separator + "thunder-downloading-info";

    static {
        // Runs once at class load so the directories exist before any path below is used.
        ensureDirectories();
    }

    public static void ensureDirectories() {
        File downloading = new File(downloadingDir);
        if (!downloading.exists()) {
            downloading.mkdirs();
        }

        File taskInfoDir = new File(DownloadFilePath.taskInfoDir);
        if (!taskInfoDir.exists()) {
            taskInfoDir.mkdirs();
        }
    }

    /**
     * Returns an empty array when the info directory is absent; otherwise it returns one entry per
     * ".td" file, in listing order.
     */
    public static DownloadTaskInfo[] loadAllTaskInfos() {

        File taskInfoFolder = new File(taskInfoDir);
        if (!taskInfoFolder.exists()) {
            return new DownloadTaskInfo[0];
        }
        File[] files = taskInfoFolder.listFiles((dir, name) -> name.endsWith(".td"));
        List<DownloadTaskInfo> taskInfoList = new ArrayList<>(files.length);
        for (File taskFile : files) {
            String taskJson = FileUtil.readFile(taskFile.getAbsolutePath());

            DownloadTaskInfo taskInfo = new Gson().fromJson(taskJson, DownloadTaskInfo.class);
            taskInfoList.add(taskInfo);
        }
        return taskInfoList.toArray(new DownloadTaskInfo[0]);
    }

    public static String getTempFilePath(String url) {
        // The same URL always maps to the same name, so the temp file and the finished file differ
        // only by the ".tmp" suffix.
        return downloadingDir + File.separator + MD5Util.getMD5(url) + ".tmp";
    }

    public static String getDownloadFilePath(String url) {
        return downloadingDir + File.separator + MD5Util.getMD5(url);
    }

    public static String getTaskInfoFilePath(String url) {
        // The record shares the MD5 name with the data files, which lets cleanup find it from the
        // URL alone.
        return taskInfoDir + File.separator + MD5Util.getMD5(url) + ".td";
    }
}
