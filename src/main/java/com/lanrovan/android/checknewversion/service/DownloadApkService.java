/*
 * Downloads an APK through the thunder download manager and then opens the system installer for
 * it. onStartCommand finds the target file from the downloadVersion extra, marks
 * CheckVersionManager as downloading, and queues a ThunderDownloadRequest for the downloadUrl
 * extra. Both listener outcomes go through finish, which drops the request, clears the downloading
 * flag and stops this start.
 */
package com.lanrovan.android.checknewversion.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lanrovan.android.checknewversion.CheckVersionManager;
import com.lanrovan.android.checknewversion.util.ApkInstallUtil;
import com.lanrovan.android.thunder.request.ThunderDownloadRequest;
import com.lanrovan.android.thunder.task.DownloadTaskManager;
import com.lanrovan.lib.common.assist.Log;

import java.io.File;

/**
 * Downloads the APK of the extras downloadUrl / downloadVersion through thunder, then hands it to
 * the installer.
 */
public class DownloadApkService extends Service {
    // Thunder holds a request only weakly, so the service keeps it while it downloads.
    private ThunderDownloadRequest request;

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The file name comes from the version, so ApkInstallUtil.isApkDownloaded later looks at
        // this same file.
        final File apk = ApkInstallUtil.getApkFile(this, intent.getStringExtra("downloadVersion"));
        CheckVersionManager.getInstance().setDownloading(true);
        request = new ThunderDownloadRequest(intent.getStringExtra("downloadUrl"), apk.getPath(), true, 3,
                new ThunderDownloadRequest.Listener() {
                    @Override
                    public void onSuccess(ThunderDownloadRequest request) {
                        // finish runs before install, so the flag is cleared and this start is
                        // stopped even if starting the installer throws.
                        finish(startId);
                        ApkInstallUtil.install(DownloadApkService.this, apk);
                    }

                    @Override
                    public void onFailed(ThunderDownloadRequest request, Throwable error) {
                        Log.e("DownloadApkService", "download failed: " + error);
                        // A failed download skips the installer, but finish still clears the
                        // downloading flag and stops this start.
                        finish(startId);
                    }
                });
        DownloadTaskManager.getInstance().download(request);
        // If the process is killed mid-download, the system does not restart the service with this
        // intent.
        return START_NOT_STICKY;
    }

    private void finish(int startId) {
        request = null;
        CheckVersionManager.getInstance().setDownloading(false);
        // stopSelf(startId) stops the service only when startId is the latest start it received.
        stopSelf(startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
