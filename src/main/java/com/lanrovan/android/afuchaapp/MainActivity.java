/*
 * Main screen with a home tab, a service tab and a button that opens the mine page. Tab fragments
 * are fetched lazily through the Neutron router and then shown or hidden in one container, and
 * currentTabId stops a repeated selection from redoing that work. The service tab starts hidden.
 * It appears when the stored SHOULD_SHOW_SERVICE flag is set, when a record fetch completes for a
 * logged-in user, or when a ServiceEvent or ServiceTabEvent arrives over the EventBus. Local
 * storage also keeps the service dot state, the mine red dot per version and a list of service
 * ids.
 */
package com.lanrovan.android.afuchaapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.elvivik.home.model.ServiceEvent;
import com.lanrovan.android.afuchaapp.callback.ServiceRecordCallBack;
import com.lanrovan.android.afuchaapp.event.ServiceTabEvent;
import com.lanrovan.android.afuchaapp.inter.AgreementCallback;
import com.lanrovan.android.afuchaapp.utils.AgreementDialogUtil;
import com.lanrovan.android.afuchaapp.utils.PushUtil;
import com.lanrovan.android.afuchaapp.utils.ServiceRecordUtil;
import com.lanrovan.android.afuchaapp.utils.VersionUtil;
import com.lanrovan.android.afuchaapp.view.CustomRadioButton;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.INeutronViewCallback;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.android.neutronbridge.NeutronStarter;
import com.lanrovan.android.skyline.Skyline;
import com.lanrovan.lib.common.sdk.SDKManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    private RadioButton leftTab;
    private CustomRadioButton rightTab;

    private NeutronStarter neutronStarter;
    private Fragment homeFragment;
    //服务
    private Fragment serviceFragment;

    /**
     * Starts at 0, which no resource id equals, so the first selectTab call always loads a
     * fragment.
     */
    private int currentTabId;

    /**
     * Time in milliseconds of the last back press that did not exit; it is 0 until the first
     * press.
     */
    private long lastBackPressTime;

    /**
     * Passed to the version check; a mine click hides it and records that for the stored version.
     */
    private View mineRedDot;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Skyline.track("elvivik_page");
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events only while this activity exists.
        EventBus.getDefault().register(this);
        // Must run before showAgreementDialog and setDefaultTab, which rely on mineRedDot, the tab
        // views and neutronStarter being set.
        initViews();

        showAgreementDialog();

        setDefaultTab();
        // A push tapped while no MainActivity runs arrives with this start, not in onNewIntent.
        if (savedInstanceState == null) {
            // The check is skipped when the activity is recreated, so a restored activity does not
            // handle the same launch push a second time.
            PushUtil.handlePushIntent(getIntent(), this);
        }
    }

    private void showAgreementDialog(){
        // The version check runs only from onAgreed, so nothing is checked until the user accepts
        // the agreement.
        AgreementDialogUtil.showAgreementIfNeeded(this, new AgreementCallback() {
            @Override
            public void onAgreed() {
                VersionUtil.checkVersion(MainActivity.this,false,true, mineRedDot);
            }
        });
    }

    private void initViews(){
        // Must be set before any tab switch, because both fragment loaders and the mine button use
        // it.
        neutronStarter = NeutronProviders.getStarter(this);

        leftTab = findViewById(R.id.rbLeftTab);
        leftTab.setOnClickListener(this);

        rightTab= findViewById(R.id.rbRightTab);
        mineRedDot = findViewById(R.id.mine_view_red);
        rightTab.setOnClickListener(this);

        findViewById(R.id.goToMine).setOnClickListener(this);
        // A stored true shows the tab at once and leaves the dot unchanged; otherwise a record
        // fetch for a logged-in user may reveal it.
        if (DJStorageSDK.getBoolean("SHOULD_SHOW_SERVICE")){
            showServiceTabButton();
        }else {
            checkServiceTab();
        }
    }

    private void checkServiceTab() {
        //检测用户
        if (SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
            // Only logged-in users are queried, and for everyone else the tab stays hidden until
            // an event arrives.
            ServiceRecordUtil.fetchServiceRecord(new ServiceRecordCallBack() {
                @Override
                public void onRecordDone() {
                    showServiceTab();
                }
            });
        }
    }

    /**
     * Stores the flag so that later starts skip the query. The dot shows while
     * IS_FIRST_SHOW_SERVICE reads 0 or less, and a click on the tab writes 1, which keeps the dot
     * hidden from then on.
     */
    private void showServiceTab() {
        rightTab.setVisibility(View.VISIBLE);
        //缓存服务标签
        DJStorageSDK.putBoolean("SHOULD_SHOW_SERVICE", true);
        if (DJStorageSDK.getInt("IS_FIRST_SHOW_SERVICE") <= 0) {
            rightTab.showDot();

        } else {
            rightTab.hideDot();
        }
    }

    private void setDefaultTab(){
        //设置默认要显示的Tab
        selectLeftTab();
    }

    private void selectLeftTab(){
        selectTab(R.id.rbLeftTab);
    }

    /**
     * Restyles both tabs on every call, even for the current tab. Selecting the right tab, for
     * example, gives it size 24 in dark and the left tab 16 in gray.
     */
    private void selectTab(int tabId){

        boolean isSelectedLeft = tabId == R.id.rbLeftTab;
        if (isSelectedLeft){
            leftTab.setTextSize(24);
            leftTab.setTextColor(getResources().getColor(R.color.dark));
            rightTab.setTextSize(16);
            rightTab.setTextColor(getResources().getColor(R.color.gray));

        }else {
            leftTab.setTextSize(16);
            leftTab.setTextColor(getResources().getColor(R.color.gray));
            rightTab.setTextSize(24);
            rightTab.setTextColor(getResources().getColor(R.color.dark));
        }

        leftTab.setChecked(isSelectedLeft);
        rightTab.setChecked(!isSelectedLeft);


        // The method returns only after restyling, so a repeated tap refreshes the look but does
        // not hide, show or fetch any fragment.
        if (tabId == currentTabId) {
            return;
        }
        currentTabId = tabId;
        switchTab(currentTabId);
    }

    /**
     * The first visit to a tab fetches and adds its fragment asynchronously, hiding the other one.
     * Later visits hide the other fragment and show this one. A failed fetch leaves the field
     * null, so the next switch fetches again.
     */
    public void switchTab(int checkedId) {
        if (checkedId == R.id.rbLeftTab) {
            if (homeFragment == null) {
                loadHomeFragment();
            } else {
                // hideFragment and showFragment ignore null, so a service fragment that was never
                // loaded is simply skipped.
                hideFragment(serviceFragment);
                showFragment(homeFragment);
            }
        } else {
            if (serviceFragment == null) {
                loadServiceFragment();
            } else {
                hideFragment(homeFragment);
                showFragment(serviceFragment);
            }
        }
    }

    private void loadHomeFragment(){

        // onDone stores the fragment before adding it, so later switches show and hide it instead
        // of fetching it again.
        neutronStarter.fetchFragment("nt://a-elvivik-home/message_tab",this, new INeutronViewCallback() {
            @Override
            public void onDone(Fragment fragment) {
                homeFragment = fragment;
                hideFragment(serviceFragment);
                addFragment(homeFragment);
            }

            @Override
            public void onError(NeutronError error) {

            }
        });

    }

    private void loadServiceFragment(){
        //服务tab

        neutronStarter.fetchFragment("nt://a-elvivik-service-sdk/service_page", this, new INeutronViewCallback() {
            @Override
            public void onDone(Fragment fragment) {
                serviceFragment = fragment;
                // Hides home before adding, so only the new fragment is visible in flContent.
                hideFragment(homeFragment);
                addFragment(serviceFragment);
            }

            @Override
            public void onError(NeutronError error) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rbLeftTab){
            Skyline.track("click_elvivik_tab_on_elvivik_page");
            selectLeftTab();
        }else if (id == R.id.rbRightTab){
            Skyline.track("click_service_tab_on_elvivik_page");
            // The dot is cleared and the marker written before switching, so a later
            // showServiceTab keeps the dot hidden.
            rightTab.hideDot();
            DJStorageSDK.putInt("IS_FIRST_SHOW_SERVICE", 1);
            selectTab(R.id.rbRightTab);
        } else if (id == R.id.goToMine){
            // The mine red dot is dismissed per version: for a stored version 2.0 the key is
            // SHOW_MINE_RED2.0. When no version is stored, nothing is recorded and the dot is left
            // as it is.
            String version = DJStorageSDK.getString("KEY_LATEST_APP_VERSION");
            if (!TextUtils.isEmpty(version)) {
                String key = "SHOW_MINE_RED" + version;
                // The key is written only when the dot is visible, so a click while it is hidden
                // records nothing.
                if (mineRedDot.getVisibility() == View.VISIBLE) {
                    DJStorageSDK.putInt(key, 1);
                    mineRedDot.setVisibility(View.GONE);
                }
            }
            Skyline.track("click_mine_on_elvivik_page");
            // The mine page opens through the router, and its result or error is only logged.
            neutronStarter.start("nt://a-elvivik-mine-sdk/mine_page",this, new INeutronCallBack() {
                @Override
                public void onDone(String s) {
                    Log.d("onDone", s);
                }

                @Override
                public void onError(NeutronError neutronError) {
                    Log.d("onError", neutronError.getMessage());
                }
            });

        }
    }

    private void addFragment(Fragment fragment){
        // All three helpers ignore null, so callers may pass a fragment that has not loaded yet.
        if (fragment==null){
            return;
        }
        FragmentManager fragmentManager= getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.add(R.id.flContent,fragment);
        // commitAllowingStateLoss lets router callbacks commit even after state is saved, but the
        // change is lost if the activity is later restored from that state.
        transaction.commitAllowingStateLoss();
    }

    private void showFragment(Fragment fragment){
        if (fragment==null){
            return;
        }
        FragmentManager fragmentManager= getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(Fragment fragment){
        if (fragment==null){
            return;
        }
        FragmentManager fragmentManager= getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
    }

    private void showServiceTabButton(){
        rightTab.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceEvent event) {
        // Keeps TOPIC_SERVICES as a JSON list of service ids, most recent first and without
        // duplicates. For example, a stored [3,7] with event id 7 becomes [7,3], and with id 5 it
        // becomes [5,3,7].
        List<Integer> services;
        String storageSer = DJStorageSDK.getString("TOPIC_SERVICES");
        // The stored string is parsed twice: this null check decides whether to start an empty
        // list, and the second parse supplies the list itself.
        if (JSON.parseObject(storageSer, List.class) == null) {
            services = new ArrayList<>();
        } else {
            services = JSON.parseObject(storageSer, ArrayList.class);
        }
        showServiceTabButton();
        DJStorageSDK.putBoolean("SHOULD_SHOW_SERVICE", true);
        // An empty list means this is the first service event, so showServiceTab also runs to set
        // the dot state.
        if (services.size() == 0) {
            showServiceTab();
        }
        if (!services.contains(event.id)) {
            services.add(0, event.id);
        } else {
            // The cast selects remove(Object) instead of remove(int), so the id value is removed
            // rather than the element at that index.
            services.remove((Integer) event.id);
            services.add(0, event.id);
        }
        //缓存服务流水id
        DJStorageSDK.putString("TOPIC_SERVICES", JSON.toJSONString(services));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceTabEvent event) {
        // Posted by AppSDKLauncher when a record fetch started at login completes.
        showServiceTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A push tapped while this activity already exists arrives here instead of in onCreate.
        PushUtil.handlePushIntent(intent, this);
    }

    @Override
    public void onBackPressed() {
        final long currentBackPressedTime = System.currentTimeMillis();

        // Two presses within 1000 ms exit. Presses at t and t+800 exit, while presses at t and
        // t+1500 only show the toast again and reset the timer; the very first press always shows
        // the toast.
        if (currentBackPressedTime - lastBackPressTime < 1000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = currentBackPressedTime;
            Toast.makeText(this,"再按一次退出应用！",Toast.LENGTH_SHORT).show();
        }
    }
}
