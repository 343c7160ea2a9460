/*
 * Yields an identifier for the device, trying the telephony id first, then the Android id, then an
 * empty string.
 */
package com.alvovik.permisssion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class PermissionUtils {

    /**
     * The phone's device id once READ_PHONE_STATE is granted; where the system withholds it, the
     * Android id. Never null.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        String deviceId = null;
        // Without READ_PHONE_STATE, getDeviceId throws SecurityException; it is ignored so the
        // fallback below runs.
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = manager == null ? null : manager.getDeviceId();
        } catch (SecurityException ignore) {
        }
        // An empty id counts as missing here, just like null.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId == null ? "" : deviceId;
    }
}
