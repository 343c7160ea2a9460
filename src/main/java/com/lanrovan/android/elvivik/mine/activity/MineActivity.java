/*
 * Builds the personal page: three list entries (check update, rate us, about us), a header that
 * shows a masked phone number when logged in or a login prompt otherwise, and a logout button. The
 * stored latest app version ties a server check to a per-version flag in DJStorageSDK, and that
 * flag decides whether the update entry shows a red dot; tapping the entry sets the flag. Login
 * state is read again on every resume, so the header follows logins finished in other screens.
 */
package com.lanrovan.android.elvivik.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afuchaminesdk.R;
import com.android.volley.Response;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.elvivik.mine.listener.MineItemClickListener;
import com.lanrovan.android.elvivik.mine.utils.VersionUtil;
import com.lanrovan.android.elvivik.mine.view.MineItemView;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.android.neutronbridge.NeutronStarter;
import com.lanrovan.android.skyline.Skyline;
import com.lanrovan.lib.common.sdk.SDKManager;
import com.lanrovan.lib.wacvolley.toolbox.WacError;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;
import com.alvovik.network.NetworkConfig;
import com.alvovik.network.json.NetworkJsonRequest;

public class MineActivity extends Activity {
    /**
     * Router starter created in initViews and reused for the rate-us and login routes.
     */
    private NeutronStarter neutronStarter;
    private LinearLayout itemContainer;
    /**
     * Kept as a field because both request callbacks and its own click listener toggle its red
     * alert.
     */
    private MineItemView updateItemView;
    private TextView phoneText;
    private TextView logoutText;
    /**
     * Read once in onCreate. When it is empty, the success callback leaves the dot unchanged and
     * clicks write no flag.
     */
    private String latestAppVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_view);
        Skyline.track("fc_mine_page");
        // Loaded before the request is sent, since the response callback and the update entry's
        // click both read it.
        latestAppVersion = DJStorageSDK.getString("KEY_LATEST_APP_VERSION");

        // initViews must come first: it assigns phoneText, logoutText and updateItemView, which
        // refreshLoginState, bindClickListeners and the request callbacks dereference.
        initViews();
        refreshLoginState();
        bindClickListeners();
        checkUpgradeRedAlert();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on each resume, so returning from the login route or another screen updates
        // the header and the logout button.
        refreshLoginState();
    }

    private void checkUpgradeRedAlert() {
        // Sends one request to the upgrade-configs endpoint with the biz-type header; the reply
        // arrives in one of the two listeners below.
        new NetworkJsonRequest<String>()
                .setUrl(NetworkConfig.getInstance().getBaseUrl() + "/dj/mine/v1/upgrade-configs")
                .addHeader("biz-type", "fc")
                .setResponseListener(new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        updateRedAlert(response);
                    }

                    private void updateRedAlert(String response) {
                        // The response body does not affect the outcome; the dot depends only on
                        // the stored version and its flag. Nothing is done once the activity is
                        // finishing.
                        if (isFinishing() || TextUtils.isEmpty(latestAppVersion)) {
                            return;
                        }

                        // A positive flag means the update entry was already opened for this
                        // version. For a stored version V the key is SHOW_UPGRADE_RED followed by
                        // V, so a newer version gets a fresh key and the dot shows again.
                        if (DJStorageSDK.getInt("SHOW_UPGRADE_RED" + latestAppVersion) > 0) {
                            updateItemView.showRedAlert(false);
                        } else {
                            updateItemView.showRedAlert(true);
                        }
                    }
                })
                .setErrorListener(new WacErrorListener() {
                    @Override
                    public void onErrorResponse(WacError error) {
                        // On a failed request the dot is hidden, unless the activity is already
                        // finishing.
                        if (isFinishing()) {
                            return;
                        }

                        updateItemView.showRedAlert(false);
                    }
                })
                .send();
    }

    private void initViews() {
        this.neutronStarter = NeutronProviders.getStarter(this);
        itemContainer = findViewById(R.id.ll_server);

        updateItemView = (new MineItemView(this)).init(R.drawable.mine_ico_update, "检查更新", false,
                new MineItemClickListener() {
                    @Override
                    public void onItemClick() {
                        Skyline.track("click_check_update_on_fc_mine_page");
                        // Clearing a visible dot stores 1 under the per-version key, so later
                        // checks in updateRedAlert keep it hidden for that version. Nothing is
                        // written when the dot was not visible.
                        if (!TextUtils.isEmpty(latestAppVersion)) {
                            String key = "SHOW_UPGRADE_RED" + latestAppVersion;
                            int redVisibility = updateItemView.getRedAlertVisibility();
                            if (redVisibility == View.VISIBLE) {
                                updateItemView.showRedAlert(false);
                                DJStorageSDK.putInt(key, 1);
                            }
                        }

                        // Runs a manual check with the dialog shown whether or not the dot was
                        // cleared.
                        VersionUtil.checkVersion(MineActivity.this, false, true);
                    }
                });
        MineItemView evaluateItemView = (new MineItemView(this)).init(R.drawable.mine_ico_evaluate, "评价我们", false,
                new MineItemClickListener() {
                    @Override
                    public void onItemClick() {
                        Skyline.track("click_evaluate_us_on_fc_mine_page");
                        // The route passes the comment endpoint as a relativePath query parameter
                        // and supplies no callback.
                        neutronStarter.start("nt://ss-feedback-sdk/feed-back?relativePath=/dj/comment/v1/add",
                                MineActivity.this, null);
                    }
                });
        MineItemView aboutItemView = (new MineItemView(this)).init(R.drawable.mine_ico_aboutus, "关于我们", false,
                new MineItemClickListener() {
                    @Override
                    public void onItemClick() {
                        Skyline.track("click_about_us_on_fc_mine_page");
                        startActivity(new Intent(MineActivity.this, AboutUsActivity.class));
                    }
                });
        // The add order fixes the on-screen order: update, rate, about.
        itemContainer.addView(updateItemView);
        itemContainer.addView(evaluateItemView);
        itemContainer.addView(aboutItemView);

        phoneText = findViewById(R.id.mine_phone);
        logoutText = findViewById(R.id.mine_logout);
    }

    private void refreshLoginState() {
        // Login state comes from the host's info extractor; only the phone number is read from
        // UserManager.
        if (SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
            logoutText.setVisibility(View.VISIBLE);
            String phone = UserManager.getInstance().getUserInfo().getMobile();
            // mask the middle four digits of the phone number
            phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            phoneText.setText("Hi," + phone);
        } else {
            logoutText.setVisibility(View.GONE);
            // In the logged-out state the header doubles as the login prompt; the click handler
            // below opens login only in this state.
            phoneText.setText("点击登录");
        }
    }

    private void bindClickListeners() {
        logoutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Skyline.track("click_quit_button_on_fc_mine_page");
                UserManager.getInstance().logout();
                // Drops the cached TOPIC_SERVICES entry along with the session, then redraws the
                // header so the logout button hides at once.
                DJStorageSDK.remove("TOPIC_SERVICES");
                refreshLoginState();
            }
        });
        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps while logged in do nothing.
                if (!SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
                    Skyline.track("click_register_button_on_fc_mine_page");
                    // The route's result and errors are only logged. The header is updated by
                    // refreshLoginState in onResume when this activity returns to the front.
                    neutronStarter.start("nt://sdk-user/login", MineActivity.this, new INeutronCallBack() {
                        @Override
                        public void onDone(String s) {
                            Log.d("onDone", s);
                        }

                        @Override
                        public void onError(NeutronError neutronError) {
                            Log.d("NeutronError", neutronError.getMessage());
                        }
                    });
                }
            }
        });
    }
}
