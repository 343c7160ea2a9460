package com.lanrovan.android.thunder.task;

import com.google.gson.Gson;
import com.lanrovan.android.thunder.request.ThunderDownloadRequest;
import com.lanrovan.lib.common.assist.Log;
import com.lanrovan.lib.common.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A download's record, saved as JSON in its .td file while the download is unfinished.
 */
public class DownloadTaskInfo {
    private static final Gson GSON = new Gson();

    public String url;
    public boolean resumable;
    public String etag;
    public int retryCount;

    /** The request's task, keeping the ETag of a record left for its URL so the file can resume. */
    public static DownloadTaskInfo from(ThunderDownloadRequest request) {
        String saved = FileUtil.readFile(DownloadFilePath.getTaskInfoFilePath(request.getUrl()));
        DownloadTaskInfo info = saved == null ? new DownloadTaskInfo() : GSON.fromJson(saved, DownloadTaskInfo.class);
        info.url = request.getUrl();
        info.resumable = request.isResumable();
        info.retryCount = request.getRetryCount();
        return info;
    }

    public void save() {
        try (FileOutputStream out = new FileOutputStream(new File(DownloadFilePath.getTaskInfoFilePath(url)))) {
            out.write(GSON.toJson(this).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Without its record the download still runs, it only can not resume.
            Log.e("sdk-thunder", "cannot save task " + url + ": " + e);
        }
    }
}
