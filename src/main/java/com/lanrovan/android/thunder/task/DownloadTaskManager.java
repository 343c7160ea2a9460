/*
 * Keeps one DownloadTask per URL in a map and drives each from start to success or final failure.
 * download and resumeTasks hand new tasks to run, which registers the task under its URL and
 * subscribes to its start observable. The subscriber either removes the entry and notifies the
 * task, or calls run again while the task's retry policy allows. Every access to the map goes
 * through synchronized methods of the single instance.
 */
package com.lanrovan.android.thunder.task;

import com.lanrovan.android.thunder.SimpleSubscriber;
import com.lanrovan.android.thunder.exception.InvalidRequestException;
import com.lanrovan.android.thunder.request.ThunderDownloadRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the downloads, one task per URL, retrying each as its policy allows.
 */
public class DownloadTaskManager {
    private static final DownloadTaskManager instance = new DownloadTaskManager();
    private final Map<String, DownloadTask> tasks = new HashMap<>();

    public static DownloadTaskManager getInstance() {
        return instance;
    }

    /** Continues the downloads whose records an earlier run left unfinished. */
    public synchronized void resumeTasks() {
        for (DownloadTaskInfo taskInfo : DownloadFilePath.loadAllTaskInfos()) {
            if (!tasks.containsKey(taskInfo.url)) {
                run(new DownloadTask(taskInfo));
            }
        }
    }

    /** A URL already downloading takes the request over, as resumed tasks have none. */
    public synchronized void download(ThunderDownloadRequest request) {
        DownloadTask task = tasks.get(request.getUrl());
        if (task != null) {
            task.attachRequest(request);
        } else {
            run(new DownloadTask(request));
        }
    }

    private synchronized void run(final DownloadTask task) {
        final String url = task.getTaskInfo().url;
        tasks.put(url, task);
        task.start().subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean downloaded) {
                if (!downloaded) {
                    // A false result goes through the same retry path as any other error.
                    onError(new InvalidRequestException(url + " was not saved"));
                    return;
                }
                // The entry is removed before the task is told, so a request for the same URL made
                // from that point starts a fresh task.
                finish(url);
                task.onDownloadSuccess();
            }

            @Override
            public void onError(Throwable e) {
                if (task.getRetryPolicy().retry(e)) {
                    // Re-running puts the same task back under its URL and subscribes to a new
                    // start observable.
                    run(task);
                } else {
                    finish(url);
                    task.onFailure(e);
                }
            }
        });
    }

    private synchronized void finish(String url) {
        tasks.remove(url);
    }
}
