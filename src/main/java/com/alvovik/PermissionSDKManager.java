/*
 * Requests Android runtime permissions through AndPermission and keeps static lists of refused
 * permissions so that later requests ask for them again. Each request merges pending denials with
 * the permissions passed in and stores the merged list. On denial it sorts every still-missing
 * permission into an ordinary denial or a permanent one. Grants remove entries from both lists,
 * refresh the device id held by SDKManager, and report the READ_PHONE_STATE result to Skyline. A
 * permanent denial in a round that began from the permanent list opens a PermissionDialog styled
 * by the stored color or theme.
 */
package com.alvovik;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;

import com.lanrovan.android.skyline.Skyline;
import com.lanrovan.lib.common.assist.Log;
import com.lanrovan.lib.common.sdk.SDKManager;
import com.lanrovan.permission.R;
import com.alvovik.permisssion.Color;
import com.alvovik.permisssion.PermissionCallback;
import com.alvovik.permisssion.PermissionDialog;
import com.alvovik.permisssion.PermissionUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.source.ContextSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionSDKManager {
    /**
     * Permissions whose denial came with no rationale, treated as "don't ask again"; filled only
     * by classifyDeniedPermissions and shared by every caller.
     */
    private static List<String> alwaysDeniedPermissions = new ArrayList<>();
    /**
     * Permissions refused while the system would still show its prompt; retried first by the next
     * request.
     */
    private static List<String> normalDeniedPermissions = new ArrayList<>();
    /**
     * Null until the first request assigns it; classifyDeniedPermissions loops over it, and it is
     * only called from onDenied, which runs after that assignment.
     */
    private static List<String> requestedPermissions;
    /**
     * Read only when the permanent-denial dialog opens; when it is non-null it takes precedence
     * over dialogTheme.
     */
    private static Color dialogColor;
    /**
     * Zero means no theme is applied to the dialog.
     */
    private static int dialogTheme;

    /**
     * Private because every member is static.
     */
    private PermissionSDKManager() {

    }

    public static Color getDialogColor() {
        return dialogColor;
    }

    public static int getDialogTheme() {
        return dialogTheme;
    }

    /**
     * 校验用户权限，计算出不同种拒绝授权的情况
     */
    private static void classifyDeniedPermissions(Context context) {
        // Both lists are cleared first so that they reflect only the current grant state; a
        // permission granted since the last round ends up in neither list.
        alwaysDeniedPermissions.clear();
        normalDeniedPermissions.clear();
        for (String permission : requestedPermissions) {
            if (AndPermission.hasPermissions(context, permission)) {
                continue;
            }
            // A missing permission for which the system would still show a rationale counts as
            // ordinary; otherwise it is taken as permanently denied.
            if (new ContextSource(context).isShowRationalePermission(permission)) {
                // 拒绝
                normalDeniedPermissions.add(permission);
            } else {
                // 拒绝且永不再提示
                alwaysDeniedPermissions.add(permission);
            }
        }
    }

    /**
     * Passes a null callback, which is safe because both result handlers check it before calling
     * it.
     */
    public static void requestPermissions(Context context, String[] permissions) {
        requestPermissionsWithCallback(context, permissions, null);
    }

    public static void requestPermissionsWithCallback(final Context context, String[] permissions, final PermissionCallback callback) {

        List<String> permissionList;

        // Final because the onDenied handler reads it; it fixes for this whole round whether a
        // dialog may appear.
        final boolean showDialogOnDenied;
        // Pending denials from an earlier round are asked again along with the permissions passed
        // in. Ordinary denials are retried first with no dialog. Permanent ones come next and may
        // show the dialog. Only when both lists are empty is the given array requested alone.
        if (PermissionSDKManager.normalDeniedPermissions.size() > 0) {
            showDialogOnDenied = false;
            permissionList = new ArrayList<>(PermissionSDKManager.normalDeniedPermissions);
        } else if (PermissionSDKManager.alwaysDeniedPermissions.size() > 0) {
            showDialogOnDenied = true;
            permissionList = new ArrayList<>(PermissionSDKManager.alwaysDeniedPermissions);
        } else {
            showDialogOnDenied = false;
            permissionList = new ArrayList<>();
        }
        // Appends the new permissions after the pending ones and skips duplicates. For example,
        // with pending ordinary denials [CAMERA] and an argument of [CAMERA, READ_PHONE_STATE],
        // the request is [CAMERA, READ_PHONE_STATE].
        for (String permission : permissions) {
            if (!permissionList.contains(permission)) {
                permissionList.add(permission);
            }
        }
        // A later denial reclassifies against the permissions this round asks for.
        requestedPermissions = permissionList;

        Log.debug("permissionxxxx requestPermissions", String.valueOf(permissionList));

        final String[] permissionArray = permissionList.toArray(new String[permissionList.size()]);

        // Taken before the request so that the grant report can compare it with the id read after
        // READ_PHONE_STATE is granted.
        final String deviceId = SDKManager.getInstance().getDeviceId();

        AndPermission.with(context)
                .runtime()
                .permission(permissionArray)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                        Log.debug("permissionxxxx onGranted", String.valueOf(permissions));

                        // i-- keeps the index on the element that slid into the removed slot. A
                        // permission granted since it was denied for good leaves that list too.
                        for (int i = 0; i < normalDeniedPermissions.size(); i++) {
                            if (permissions.contains(normalDeniedPermissions.get(i))) {
                                normalDeniedPermissions.remove(i);
                                i--;
                            }
                        }
                        // Clears any permission granted this round from the permanent list in one
                        // pass.
                        alwaysDeniedPermissions.removeAll(permissions);
                        // Reads the device id again now that permissions have been granted, and
                        // stores it as the SDK's current id.
                        final String realDeviceId = PermissionUtils.getDeviceId(context);
                        SDKManager.getInstance().setDeviceId(realDeviceId);
                        // 统计ReadPhoneState权限状况
                        for (String permission : permissions) {
                            if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                                JSONObject reportObject = new JSONObject();
                                try {
                                    // Concatenating with an empty string turns a null id into the
                                    // text "null" instead of putting a null value.
                                    reportObject.put("fakeDeviceId", deviceId + "");
                                    reportObject.put("realDeviceId", realDeviceId + "");
                                    // The text "true" means the id read after the grant differs
                                    // from the one held before the request.
                                    reportObject.put("isDeviceIdChanged", !realDeviceId.equals(deviceId) + "");
                                    Skyline.track("readphonestate_permission_granted", reportObject);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Stops after the first match, so at most one event is sent per
                                // callback.
                                break;
                            }
                        }
                        if (callback != null) {
                            callback.onGranted();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Classification runs over the whole merged list for this round, not just
                        // the permissions passed to this handler.
                        classifyDeniedPermissions(context);

                        Log.debug("permissionxxxx onDenied normalDeniedPermission", PermissionSDKManager.normalDeniedPermissions.toString());
                        Log.debug("permissionxxxx onDenied alwaysDeniedPermission", PermissionSDKManager.alwaysDeniedPermissions.toString());

                        // 统计ReadPhoneState权限状况
                        for (String permission : permissions) {
                            if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                                try {
                                    JSONObject reportObject = new JSONObject();
                                    reportObject.put("fakeDeviceId", deviceId + "");
                                    Skyline.track("readphonestate_permission_denied", reportObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }

                        // The dialog needs both conditions. On a first call with empty lists, a
                        // "don't ask again" refusal of CAMERA puts it in the permanent list, and
                        // no dialog opens because the flag was false. The next call starts from
                        // that list with the flag true, so if CAMERA is still permanently refused,
                        // the dialog opens.
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            if (showDialogOnDenied) {
                                final PermissionDialog dialog = new PermissionDialog(context, R.style.base_dialog);
                                Log.debug("permissionxxxx alwaysDeniedPermission", String.valueOf(PermissionSDKManager.alwaysDeniedPermissions));
                                dialog.show();
                                Skyline.track("authorize_pop");
                                // Color takes precedence; the theme is applied only when no color
                                // is set and the theme is non-zero.
                                if (PermissionSDKManager.dialogColor != null) {
                                    dialog.applyColor(PermissionSDKManager.dialogColor);
                                } else if (PermissionSDKManager.dialogTheme != 0) {
                                    dialog.applyTheme(PermissionSDKManager.dialogTheme);
                                }
                                // Closing the dialog only sends a tracking event; it does not
                                // request again or call the callback.
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        Skyline.track("click_close_on_authorize_pop");
                                    }
                                });
                            }
                        }

                        // Runs after any dialog has been shown, so the caller hears of the denial
                        // whether or not the dialog appeared.
                        if(callback != null){
                            callback.onDenied();
                        }
                    }
                })
                .start();
    }

}
