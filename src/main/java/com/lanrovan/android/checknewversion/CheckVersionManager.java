/*
 * Runs the app-update flow as a lazily created singleton. checkVersion installs an APK that is
 * already downloaded for the requested version. Otherwise it checks the network and, on Android O
 * and later, the permission to install packages, then starts DownloadApkService with the URL and
 * version. request sends a remote call through RemoteClient and cancels the handler of any earlier
 * request. A downloading flag, changed only through setDownloading, makes checkVersion return
 * early while it is true.
 */
package com.lanrovan.android.checknewversion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.lanrovan.android.checknewversion.data.VersionConfig;
import com.lanrovan.android.checknewversion.remote.RemoteClient;
import com.lanrovan.android.checknewversion.remote.handle.RequestHandler;
import com.lanrovan.android.checknewversion.remote.handle.ResponseHandle;
import com.lanrovan.android.checknewversion.service.DownloadApkService;
import com.lanrovan.android.checknewversion.util.ApkInstallUtil;
import com.lanrovan.lib.common.assist.Network;
import com.lanrovan.lib.common.assist.Toaster;
import com.lanrovan.lib.common.sdk.SDKManager;

import java.io.File;

/**
 * 检查更新
 */
public class CheckVersionManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CheckVersionManager instance;
    private boolean canRequestInstall;
    private RequestHandler requestHandler;
    private boolean downloading;

    public static CheckVersionManager getInstance() {
        if (instance == null) {
            instance = new CheckVersionManager();
        }
        return instance;
    }


    public void checkVersion(Context context, VersionConfig config) {
        // Both public entry points throw instead of returning when SDKManager has no context.
        if (SDKManager.getInstance().getContext() == null) {
            throw new AssertionError("Must be init SDKManager");
        }
        if (config == null) {
            return;
        }

        if (downloading) {
            return;
        }

        // An APK that is already downloaded for this version is installed directly, without any
        // network check.
        if (ApkInstallUtil.isApkDownloaded(context, config.version)) {
            ApkInstallUtil.install(context, ApkInstallUtil.getApkFile(context, config.version));
            return;
        }

        int networkState = Network.getNetworkType(context);
        if (networkState == Network.NETWORK_NONE) {
            new Toaster(context).show("网络异常，请稍后再试！");
            return;
        }

        setDownloadProgress(config.smallIcon);

        // When the context is not an Activity, nothing is started.
        if (context instanceof Activity) {
            int appTargetSdk = context.getApplicationInfo().targetSdkVersion;
            // Install permission is queried only when both the device and the app's target SDK are
            // at O or higher; older combinations download right away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appTargetSdk >= Build.VERSION_CODES.O) {//判断是否可以请求安装APK权限
                canRequestInstall = ((Activity) context).getPackageManager().canRequestPackageInstalls();
                if (canRequestInstall) {
                    startDownload(context, config);
                } else {
                    // Opens the unknown-sources settings screen; this call ends without starting
                    // the download.
                    requestInstallPermission((Activity) context, config);
                }
            } else {
                startDownload(context, config);
            }
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void requestInstallPermission(Activity context, VersionConfig config) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        context.startActivity(intent);
    }

    private void startDownload(Context context, VersionConfig config) {
        Intent intent = new Intent(context, DownloadApkService.class);
        intent.putExtra("downloadUrl", config.url);
        intent.putExtra("downloadVersion", config.version);
        // The service receives the URL and version under the extras "downloadUrl" and
        // "downloadVersion".
        context.startService(intent);
    }

    public <T> void request(final Context context, String url, String requestMethod, Class<T> clz, ResponseHandle<T> handle) {
        if (SDKManager.getInstance().getContext() == null) {
            throw new AssertionError("Must be init SDKManager");
        }
        int networkState = Network.getNetworkType(context);
        if (networkState == Network.NETWORK_NONE) {
            new Toaster(context).show("网络异常，请稍后再试！");
            return;
        }
        // Only the newest request's handler is kept; the earlier one is marked cancelled.
        if (requestHandler != null) {
            requestHandler.setCancelled(true);
        }
        requestHandler = RemoteClient.request(url, requestMethod, clz, handle);
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    private File apkFile;

    public void setApkFile(File apkFile) {
        this.apkFile = apkFile;
    }

    private int downloadProgress;

    public int getDownloadProgress() {
        return this.downloadProgress;
    }

    private void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }
}
