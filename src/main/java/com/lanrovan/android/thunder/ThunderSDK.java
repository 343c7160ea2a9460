/*
 * Initializes the download SDK once per process. It stores the application context and, only in
 * the main process, resumes saved download tasks on an RxJava io thread.
 */
package com.lanrovan.android.thunder;

import android.content.Context;

import com.lanrovan.android.thunder.task.DownloadTaskManager;
import com.lanrovan.android.thunder.util.OSUtil;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ThunderSDK {
    private static Context appContext;
    private static boolean initialized;

    public static synchronized void init(Context context) {// 一个进程只init一次
        // synchronized makes the check and the setting of initialized atomic, so concurrent
        // callers cannot both run the initialization.
        if (initialized) {
            return;
        }
        initialized = true;
        appContext = context.getApplicationContext();
        if (OSUtil.isMainProcess(context)) {
            // The created Observable never signals its subscriber; subscribing only makes
            // resumeTasks run on the io scheduler rather than on the caller's thread.
            Observable.create(subscriber -> DownloadTaskManager.getInstance().resumeTasks())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SimpleSubscriber());
        }
    }
}
