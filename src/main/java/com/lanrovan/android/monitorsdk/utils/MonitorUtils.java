/*
 * Gathers the values a monitor report carries and checks connectivity. collectReportData writes
 * the device and app fields into a report map, reading MonitorSDK.appContext, so MonitorSDK.init
 * must have run first. collectCrashData adds the stack trace, its hash and the crash time through
 * collectField, which dispatches to getStackTrace and getStackTraceHash. getNetworkInfo and
 * canReport read the active network from the connectivity service.
 */
package com.lanrovan.android.monitorsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.lanrovan.android.monitorsdk.MonitorSDK;
import com.lanrovan.android.monitorsdk.data.ReportField;
import com.lanrovan.lib.common.sdk.SDKManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

public class MonitorUtils {

    /** The device and app fields every report carries. */
    public static void collectReportData(Map<ReportField, String> data) {
        // This is null before MonitorSDK.init, and then the getPackageName call below throws.
        Context context = MonitorSDK.appContext;
        data.put(ReportField.DEVICE_ID, SDKManager.getInstance().getDeviceId());
        data.put(ReportField.PACKAGE_NAME, context.getPackageName());
        try {
            // If the package can't be read, VERSION is left unset and the remaining fields are
            // still filled.
            data.put(ReportField.VERSION, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.debug("MonitorUtils", e.getMessage());
        }
        data.put(ReportField.PHONE_MODEL, Build.MODEL);
        data.put(ReportField.BRAND, Build.BRAND);
        data.put(ReportField.PLATFORM, String.valueOf(SDKManager.getInstance().getPlatform()));
        // Milliseconds since the epoch, written as decimal text.
        data.put(ReportField.TIME_STAMP, String.valueOf(System.currentTimeMillis()));
    }

    public static void collectCrashData(Map<ReportField, String> data, Throwable throwable) {
        // With a null message, the trace text starts directly with the throwable.
        data.put(ReportField.STACK_TRACE, collectField(ReportField.STACK_TRACE, throwable, null));
        data.put(ReportField.STACK_TRACE_HASH, collectField(ReportField.STACK_TRACE_HASH, throwable, null));
        data.put(ReportField.USER_CRASH_DATE, String.valueOf(System.currentTimeMillis()));
    }

    /** The stack trace fields of a throwable. */
    public static String collectField(ReportField field, Throwable throwable, String message) {
        switch (field) {
            case STACK_TRACE:
                return getStackTrace(message, throwable);
            case STACK_TRACE_HASH:
                return getStackTraceHash(throwable);
            default:
                // Only the two stack trace fields are handled; any other field throws with its
                // enum name as the message.
                throw new IllegalArgumentException(field.name());
        }
    }

    /** The message, then the trace of the throwable and each of its causes. */
    public static String getStackTrace(String message, Throwable throwable) {
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        // A null throwable skips the loop below, leaving just the message or nothing.
        if (!TextUtils.isEmpty(message)) {
            printWriter.println(message);
        }
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        printWriter.close();
        return result.toString();
    }

    /** The same for every throw from the same places, whatever the messages. */
    public static String getStackTraceHash(Throwable throwable) {
        StringBuilder places = new StringBuilder();
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            // Only class and method names are appended, with no messages or line numbers, so
            // moving code within a method keeps the same hash.
            for (StackTraceElement element : cause.getStackTrace()) {
                places.append(element.getClassName()).append(element.getMethodName());
            }
        }
        // Gives String.hashCode in hex, for example 255 becomes "ff"; a negative hash gives eight
        // hex digits because toHexString treats it as unsigned.
        return Integer.toHexString(places.toString().hashCode());
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is unavailable or no network is active.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** A report can go out only over a connected network. */
    public static boolean canReport(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // The network must be connected, not merely available or still connecting.
        return info != null && info.isConnected();
    }
}
