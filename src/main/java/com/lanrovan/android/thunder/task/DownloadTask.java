/*
 * Downloads one URL through a Volley queue. Data is written to a ".tmp" file, renamed to the cache
 * path on success, then copied to the request's target. taskInfo holds the url, resumability,
 * retry count and last ETag; it is saved after each accepted response, and cleanupTempFiles
 * deletes both the temp file and that record. start() returns an Observable<Boolean> that
 * short-circuits when the cached file already exists. Outside code calls onDownloadSuccess or
 * onFailure to finish the task and notify the request's listener, which is reachable only while
 * the weakly held request is still alive.
 */
package com.lanrovan.android.thunder.task;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.lanrovan.android.thunder.exception.InvalidRequestException;
import com.lanrovan.android.thunder.request.ThunderDownloadRequest;
import com.lanrovan.android.thunder.util.OSUtil;
import com.lanrovan.lib.common.assist.Log;
import com.lanrovan.lib.common.utils.FileUtil;
import com.lanrovan.lib.wacvolley.VolleyTools;
import com.lanrovan.lib.wacvolley.builder.DownloadRequestBuilder;
import com.lanrovan.lib.wacvolley.toolbox.DownloadRequest;
import com.lanrovan.lib.wacvolley.toolbox.WacError;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;

import java.io.File;
import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DownloadTask {
    private DownloadTaskInfo taskInfo;
    private RetryPolicy retryPolicy;
    /**
     * Held weakly so the task does not keep the request alive; getRequest() may return null at any
     * time.
     */
    private WeakReference<ThunderDownloadRequest> requestRef;

    public ThunderDownloadRequest getRequest() {
        return requestRef != null ? requestRef.get() : null;
    }

    public DownloadTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public DownloadTask(DownloadTaskInfo taskInfo) {
        bindTaskInfo(taskInfo);
    }

    public DownloadTask(ThunderDownloadRequest thunderRequest) {
        attachRequest(thunderRequest);
    }

    /**
     * Throws only while a live request is attached; once the earlier one has been collected a new
     * one may attach. taskInfo is then rebuilt from the new request, replacing any loaded one.
     */
    public void attachRequest(ThunderDownloadRequest thunderRequest) {
        if (getRequest() != null) {
            throw new IllegalStateException("this task had attached to an request");
        }
        requestRef = new WeakReference<>(thunderRequest);
        bindTaskInfo(DownloadTaskInfo.from(thunderRequest));
    }

    private void bindTaskInfo(DownloadTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
        // A new retry policy is created from this taskInfo's retryCount on every bind.
        retryPolicy = new DefaultRetryPolicy(this.taskInfo.retryCount);
        DownloadFilePath.ensureDirectories();
    }

    public Observable<Boolean> start() {
        // An existing cache file makes start emit true without touching the network.
        if (new File(DownloadFilePath.getDownloadFilePath(taskInfo.url)).exists()) {
            Log.debug("sdk-thunder", "文件已经下载完成 " + taskInfo.url);
            return Observable.just(true);
        }

        if (requestRef != null && requestRef.get() != null && new File(requestRef.get().getTargetPath()).isDirectory()) {
            return Observable.error(new InvalidRequestException(requestRef.get().getTargetPath() + " is a directory"));
        }

        // For a non-resumable task, a leftover temp file is deleted together with its record so
        // the download starts from zero.
        if (!taskInfo.resumable && new File(DownloadFilePath.getTempFilePath(taskInfo.url)).exists()) {
            cleanupTempFiles();
        }
        Log.debug("sdk-thunder", "开始下载 " + taskInfo.url);
        // doOnError runs the cleanup before the error reaches subscribers.
        return createDownloadObservable()
                .doOnError(this::cleanupOnError);
    }

    /**
     * Resumable tasks keep the temp file and record after an error so a later attempt can continue
     * from them.
     */
    void cleanupOnError(Throwable e) {
        if (!taskInfo.resumable) {
            cleanupTempFiles();
        }
    }

    /**
     * 创建下载任务的Observable
     */
    private Observable<Boolean> createDownloadObservable() {
        //先写入到临时文件tmp，然后再重命名
        String tempPath = DownloadFilePath.getTempFilePath(taskInfo.url);

        // subscribeOn(io) makes doDownload build and enqueue the request on an io thread. The path
        // delivered by the response listener is mapped to whether that file exists.
        return Observable.<String>create(subscriber -> doDownload(tempPath, subscriber))
                .subscribeOn(Schedulers.io())
                .map(path -> new File(path).exists());
    }

    void doDownload(final String tempPath, final Subscriber<? super String> subscriber) {
        DownloadRequest request = new DownloadRequestBuilder()
                .setTarget(tempPath)
                .setUrl(taskInfo.url)
                .setResume(taskInfo.resumable)
                .setResponseListener(response -> {
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                })
                .setErrorListener(new WacErrorListener() {
                    @Override
                    public void onErrorResponse(WacError error) {
                        subscriber.onError(error);
                    }
                })
                .build();

        // handleResponse sees the raw status and headers, where it checks for 404, free space, the
        // status range and ETag consistency.
        request.setRawResponseListener(response -> handleResponse(tempPath, response));
        VolleyTools.getHeavyTrafficQueue().add(request);
    }

    void handleResponse(String tempPath, NetworkResponse response) {
        // A 404 throws here, before the free-space and status checks and without deleting any
        // files.
        if (response.statusCode == 404) {
            throw new InvalidRequestException(taskInfo.url + " not exist");
        }

        try {
            String contentLength = response.headers.get("content-length");
            // Long.parseLong throws NumberFormatException for a missing or non-numeric header, and
            // that only skips the space check.
            long requiredSpace = Long.parseLong(contentLength);
            long freeSpace = OSUtil.getFreeSpace();
            // A free space of zero or less is treated as unknown. Example: content-length 5000000
            // with 1000000 bytes free throws.
            if (freeSpace > 0 && freeSpace < requiredSpace) {
                throw new InvalidRequestException("空间不足，无法创建下载任务");
            }
        } catch (NumberFormatException ignored) {
            //ignored
        }

        // Any other non-2xx status, such as 304 or 500, deletes the temp files and throws.
        if (response.statusCode < 200 || response.statusCode > 299) {
            failWith("invalid http code:" + response.statusCode);
            return;
        }

        //etag为空时不使用断点续传模式和etag发生变化都不能使用断点续传
        String etag = response.headers.get("ETag");

        // Only a resume attempt, where the temp file already exists, needs an ETag. It must be
        // non-empty and equal the saved one: saved "abc" against a returned "abd" fails. failWith
        // throws, so the save below is skipped.
        if (new File(tempPath).exists()) {

            boolean invalid = TextUtils.isEmpty(etag);
            boolean isChanged = !TextUtils.equals(etag, taskInfo.etag);
            if (invalid || isChanged) {
                Log.debug("sdk-thunder", "etag " + etag);
                failWith(invalid ? "etag为空,不能使用断点续传模式" : "etag发生变化");
            }
        }
        // A missing ETag is stored as "". save() persists the record so a later run can compare
        // against it.
        taskInfo.etag = TextUtils.isEmpty(etag) ? "" : etag;
        taskInfo.save();
    }

    /**
     * Deleting the temp file and record before throwing means the next attempt starts fresh
     * instead of resuming.
     */
    private void failWith(String message) {
        cleanupTempFiles();
        throw new IllegalArgumentException(message);
    }

    /**
     * Unlike cleanupOnError, this deletes the temp file and record even for resumable tasks.
     */
    public void onFailure(Throwable t) {
        Log.debug("sdk-thunder", String.format("任务 %s 失败", taskInfo.url));
        cleanupTempFiles();

        //此时调用requestRef.get()可能为空，需要先保存
        ThunderDownloadRequest request = getRequest();
        if (request != null) {
            request.getListener().onFailed(request, t);
        }
    }

    public void onDownloadSuccess() {
        ThunderDownloadRequest request = getRequest();
        Log.debug("sdk-thunder", String.format("任务 %s 成功", taskInfo.url));
        File tempFile = new File(DownloadFilePath.getTempFilePath(taskInfo.url));
        File cacheFile = new File(DownloadFilePath.getDownloadFilePath(taskInfo.url));
        tempFile.renameTo(cacheFile);
        // After the rename the temp file is gone, so this mainly removes the ".td" record.
        cleanupTempFiles();

        if (request != null) {
            Log.debug("sdk-thunder", String.format("拷贝文件 %s 到 %s", cacheFile, request.getTargetPath()));
            // The cache copy is deleted once copied to the target. It survives only when no live
            // request exists, which lets a later start() short-circuit on it.
            FileUtil.copyFile(cacheFile, new File(request.getTargetPath()));
            FileUtil.deleteFile(cacheFile);
            request.getListener().onSuccess(request);
        }
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    /**
     * Deletes this URL's temp file and task record, leaving any finished cache file in place.
     */
    private void cleanupTempFiles() {
        File tempFile = new File(DownloadFilePath.getTempFilePath(taskInfo.url));
        File taskFile = new File(DownloadFilePath.getTaskInfoFilePath(taskInfo.url));
        FileUtil.deleteFile(tempFile);
        FileUtil.deleteFile(taskFile);
    }
}
