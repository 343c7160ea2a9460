package com.lanrovan.android.elvivik;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alvovik.NetworkSDKManager;
import com.alvovik.network.NetworkConfig;
import com.lanrovan.android.afuchaapp.MyHostInfoExtractor;
import com.lanrovan.android.backend.BackendServer;
import com.lanrovan.android.elvivik.login.ElvivikLoginNeutronService;
import com.lanrovan.android.evaluate.SocialSecurityEvaluateNeutronService;
import com.lanrovan.android.loginregistersdk.LoginRegisterNeutronService;
import com.lanrovan.android.loginregistersdk.LrConfig;
import com.lanrovan.android.loginregistersdk.UserManager;
import com.lanrovan.android.neutron.NeutronConfigManage;
import com.lanrovan.android.neutron.NeutronManage;
import com.lanrovan.android.neutron.router.IBundle;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.lib.common.sdk.SDKManager;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts what the module pages need, as the app's start does, against a fresh backend stand-in.
 */
public final class ModulesTestApp {
    public final BackendServer server;
    /** Every nt:// URL the pages opened. */
    public final List<String> opened = new ArrayList<>();

    public ModulesTestApp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        SDKManager.getInstance().init(app, new MyHostInfoExtractor(), null);
        NetworkSDKManager.getInstance().init(app, SDKManager.getInstance().getHostInfoExtractor(), null);
        server = BackendServer.start(0);
        NetworkConfig.getInstance().setBaseUrl(server.baseUrl());
        LrConfig.host = server.baseUrl();
        NeutronConfigManage.getInstance().loadConfig();
        // The router's proxy table (NeutronManages) compiles only once every area's services
        // exist; until then the routes these pages open are joined here.
        NeutronManage.getInstance().registerCallback("native", this::route);
    }

    private Object route(IBundle bundle) {
        opened.add(bundle.getURL().toString());
        Activity activity = bundle.getActivity();
        String qs = bundle.getQS();
        INeutronCallBack callBack = bundle.getCallBack();
        switch (bundle.getSource()) {
            case "nt://sdk-user/login":
                return new LoginRegisterNeutronService().openLoginAct(activity, qs, callBack);
            case "nt://sdk-user/getLoginSMSVercode":
                new LoginRegisterNeutronService().getLoginSMSVercode(activity, qs, callBack);
                break;
            case "nt://sdk-user/loginWithSMSVercode":
                new LoginRegisterNeutronService().loginWithSMSVercode(activity, qs, callBack);
                break;
            case "nt://a-elvivik-login-sdk/jump_to_login":
                new ElvivikLoginNeutronService().jumpToLogin(activity, qs, callBack);
                break;
            case "nt://ss-feedback-sdk/feed-back":
                new SocialSecurityEvaluateNeutronService().jumpToEvaluate(activity, qs, callBack);
                break;
            default:
        }
        return null;
    }

    public void close() {
        NeutronManage.getInstance().registerCallback("native", null);
        server.stop();
        if (UserManager.getInstance().isLogin()) {
            UserManager.getInstance().logout();
        }
    }

    /** Runs the main looper, where the backend's answers are delivered, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
