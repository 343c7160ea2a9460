/*
 * Splash screen that refreshes the login token in the background and then moves on to
 * MainActivity, or shows a permission view while the required permissions are missing. Because the
 * permission check repeats in every onResume, returning with the permission granted also continues
 * to MainActivity. Push extras from the launch intent are copied across, and this screen finishes
 * itself.
 */
package com.lanrovan.android.afuchaapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewStub;

import com.lanrovan.android.afuchaapp.MainActivity;
import com.lanrovan.android.afuchaapp.R;
import com.lanrovan.android.afuchaapp.constant.Constants;
import com.lanrovan.android.afuchaapp.utils.AppUtil;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.alvovik.permisssion.PermissionSDKView;
import com.yanzhenjie.permission.AndPermission;

public class LaunchActivity extends Activity {
    private ViewStub permissionViewStub;
    /**
     * Bound to the main thread's looper, since the activity is constructed on that thread.
     */
    private Handler handler = new Handler();
    private DelayDisplayRunnable delayDisplayRunnable;
    private PermissionSDKView permissionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.enableTranslucentStatusBar(this);
        setContentView(R.layout.activity_launch);
        permissionViewStub = findViewById(R.id.Permission_ViewStub);
        refreshToken();
        delayDisplayRunnable = new DelayDisplayRunnable();
        // The null check keeps the stub from being inflated twice; a ViewStub can be inflated only
        // once because it replaces itself in its parent.
        if(!AndPermission.hasPermissions(this,Constants.REQUIRED_PERMISSIONS) && permissionView == null) {
            permissionView = (PermissionSDKView) permissionViewStub.inflate();
        }
    }

    /**
     * Fire-and-forget: the refresh runs only for a logged-in user, and both its success and error
     * callbacks are ignored, so launch never waits on it.
     */
    private void refreshToken() {
        if (UserManager.getInstance().isLogin()) {
            NeutronProviders.getStarter(this).start("nt://sdk-user/refreshtoken", this, new INeutronCallBack() {
                @Override
                public void onDone(String s) {

                }

                @Override
                public void onError(NeutronError neutronError) {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(AndPermission.hasPermissions(this,Constants.REQUIRED_PERMISSIONS)) {
            // A zero delay still defers navigation until after onResume returns, on a later pass
            // of the main looper.
            handler.postDelayed(delayDisplayRunnable, 0);
        }
    }

    class DelayDisplayRunnable implements Runnable{
        @Override
        public void run() {
            goToMain();
        }
    }
    private void goToMain(){
        startWithPushExtras(new Intent(getApplicationContext(), MainActivity.class));
    }
    /**
     * When a launch intent exists, missing string extras are copied as null and IS_FROM_SERVICE
     * defaults to false, so MainActivity receives all four keys.
     */
    private void startWithPushExtras(Intent intent) {
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            intent.putExtra("PUSH_URL",
                    launchIntent.getStringExtra("PUSH_URL"));
            intent.putExtra("PUSH_UUID",
                    launchIntent.getStringExtra("PUSH_UUID"));
            intent.putExtra("PUSH_TITTLE",
                    launchIntent.getStringExtra("PUSH_TITTLE"));
            intent.putExtra("IS_FROM_SERVICE",
                    launchIntent.getBooleanExtra("IS_FROM_SERVICE", false));
        }
        overridePendingTransition(0, 0);
        startActivity(intent);
        // Skips a second finish when the activity is already finishing.
        if (!isFinishing()) {
            finish();
        }
    }

}
