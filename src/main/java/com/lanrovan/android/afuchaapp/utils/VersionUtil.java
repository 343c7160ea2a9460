/*
 * Requests the upgrade config from the upgrade-configs endpoint through CheckVersionManager and
 * stores the latest version in DJStorage. It shows the mine red dot when the per-version counter
 * is not positive and, if asked, posts an upgrade dialog. In that dialog the update button hands
 * the item's download URL and version to CheckVersionManager.
 */
package com.lanrovan.android.afuchaapp.utils;

import android.app.Activity;
import android.view.View;

import com.lanrovan.android.afuchaapp.R;
import com.lanrovan.android.checknewversion.CheckVersionManager;
import com.lanrovan.android.checknewversion.data.VersionConfig;
import com.lanrovan.android.checknewversion.dialog.VersionDialog;
import com.lanrovan.android.checknewversion.remote.handle.ResponseHandle;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.elvivik.mine.bean.VersionItem;
import com.alvovik.network.NetworkConfig;

public class VersionUtil {

    /**
     * mineRedDot must be non-null whenever a non-null item arrives for a live activity, because it
     * is used without a check.
     */
    public static void checkVersion(final Activity activity, boolean silentCheck, final boolean showDialog, final View mineRedDot) {
        String baseUrl = NetworkConfig.getInstance().getBaseUrl();

        String url = baseUrl + "/dj/mine/v1/upgrade-configs";
        CheckVersionManager.getInstance().request(activity, url, "fc", VersionItem.class,
                new ResponseHandle<VersionItem>() {
                    @Override
                    public void onSuccess(final VersionItem item) {
                        // A null item, or a missing or finishing activity, ends the callback
                        // before storage or views are touched.
                        if (null == item) {
                            return;
                        }
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }

                        DJStorageSDK.putString("KEY_LATEST_APP_VERSION", item.appVersion);

                        // The key is per version: version "3.2.0" reads "SHOW_MINE_RED3.2.0". A
                        // stored value of 0 or less shows the dot, and nothing here writes that
                        // key or hides the dot.
                        String showMineRedPassVersion = "SHOW_MINE_RED" + item.appVersion;
                        int showMineRed = DJStorageSDK.getInt(showMineRedPassVersion);
                        if (showMineRed <= 0) {
                            mineRedDot.setVisibility(View.VISIBLE);
                        }
                        if (!showDialog) {
                            return;
                        }
                        // Posting through runOnUiThread keeps the dialog on the main thread
                        // whichever thread delivers onSuccess.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUpgradeDialog(activity, item);
                            }
                        });

                    }

                    // Request errors are ignored, so neither the dot nor the dialog appears.
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }

                });
    }

    /**
     * 显示版本dialog
     */
    public static void showUpgradeDialog(final Activity activity, final VersionItem item) {

        // Both buttons dismiss the dialog. Update first starts CheckVersionManager.checkVersion
        // with the item's url and version and the about-us drawable as smallIcon.
        final VersionDialog dialog = new VersionDialog(activity);
        // The version gets a "v" prefix, so "3.2.0" shows as "v3.2.0".
        dialog.setVersion("v" + item.appVersion);
        dialog.setContent(item.updateContent);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setUpdateListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                VersionConfig config = new VersionConfig();
                config.url = item.url;
                config.version = item.appVersion;
                config.smallIcon = R.drawable.aboutus_elvivik;

                CheckVersionManager.getInstance().checkVersion(activity, config);

                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

}
