package com.lanrovan.android.checknewversion.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Each version's APK has its own file under files/apk; the file is there only once fully
 * downloaded.
 */
public class ApkInstallUtil {

    public static File getApkFile(Context context, String version) {
        return new File(new File(context.getFilesDir(), "apk"), version + ".apk");
    }

    public static boolean isApkDownloaded(Context context, String version) {
        return getApkFile(context, version).isFile();
    }

    /** Hands the APK to the system installer; from N on through the manifest's FileProvider. */
    public static void install(Context context, File apk) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
