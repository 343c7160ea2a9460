/*
 * Fetches the upgrade configuration from the network base URL and, when results are wanted, shows
 * it in a VersionDialog. checkVersion sends the request through CheckVersionManager, which hands
 * back a parsed VersionItem. onSuccess switches to the UI thread to call showVersionDialog, and
 * onError toasts the message. The dialog's update button passes the item's url and version back to
 * CheckVersionManager.
 */
package com.lanrovan.android.elvivik.mine.utils;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.afuchaminesdk.R;
import com.lanrovan.android.checknewversion.CheckVersionManager;
import com.lanrovan.android.checknewversion.data.VersionConfig;
import com.lanrovan.android.checknewversion.dialog.VersionDialog;
import com.lanrovan.android.checknewversion.remote.handle.ResponseHandle;
import com.lanrovan.android.elvivik.mine.bean.VersionItem;
import com.lanrovan.lib.common.sdk.SDKManager;
import com.alvovik.network.NetworkConfig;

public class VersionUtil {

    public static void checkVersion(final Activity activity, final boolean isManual, final boolean showResult) {
        String url = NetworkConfig.getInstance().getBaseUrl() + "/dj/mine/v1/upgrade-configs";
        // VersionItem.class tells the manager which type to parse the reply into for onSuccess.
        CheckVersionManager.getInstance().request(activity, url, "fc",VersionItem.class, new ResponseHandle<VersionItem>() {
            @Override
            public void onSuccess(final VersionItem item) {
                // Each guard drops the result silently. A null item, a missing or finishing
                // activity, or showResult false all end here with no dialog.
                if (item == null) {
                    return;
                }
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (!showResult) {
                    return;
                }
                // runOnUiThread makes the dialog get built on the main thread, whichever thread
                // delivers onSuccess.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showVersionDialog(activity, item);
                    }
                });
            }
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Errors stay silent unless showResult is set. The toast uses the SDK-wide
                // context, not the activity.
                if (showResult) {
                    Toast.makeText(SDKManager.getInstance().getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The label gets a "v" prefix, so appVersion 2.3.0 shows as v2.3.0. checkVersion calls this
     * only after confirming the activity is not finishing.
     */
    public static void showVersionDialog(final Activity activity, final VersionItem item) {
        final VersionDialog dialog = new VersionDialog(activity);
        dialog.setVersion("v" +item.appVersion);
        dialog.setContent(item.updateContent);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setUpdateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the item's url and appVersion, plus a drawable for smallIcon, into a
                // VersionConfig. It then hands the config to the manager and closes the dialog.
                VersionConfig config = new VersionConfig();
                config.url = item.url;
                config.version = item.appVersion;
                config.smallIcon = R.drawable.aboutus_elvivik;
                CheckVersionManager.getInstance().checkVersion(activity, config);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
}
