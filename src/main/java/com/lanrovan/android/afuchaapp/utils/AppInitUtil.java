/*
 * Starts the application from a Tinker ApplicationLike in a fixed order. In every process, init
 * installs the hot-patch manager, resolves the backend base URL into APPEnvironment, launches the
 * SDK modules and starts monitoring. Only the main process then registers URL processors,
 * analytics, BBS and WebView middlewares, and push. Later steps read static state that earlier
 * ones write: initEnv must run before initSDK, because LrConfig.host and the network base URL copy
 * APPEnvironment.baseUrl. Many branches switch between test and production hosts on
 * APPEnvironment.debugEnabled.
 */
package com.lanrovan.android.afuchaapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.wacai.webview.NavBarOption;
import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.WebViewSDK;
import com.android.wacai.webview.WebViewSDKLauncher;
import com.android.wacai.webview.middleware.LifeCycleMiddlewareAdapter;
import com.android.wacai.webview.middleware.MiddlewareManager;
import com.android.wacai.webview.middleware.Next;
import com.android.wacai.webview.middleware.Stop;
import com.android.wacai.webview.middleware.internal.HeaderRefererMiddleware;
import com.jalvotra.multimediamanager.MultimediaRepository;
import com.elvivik.home.ElvivikHomeSDKLauncher;
import com.tencent.tinker.entry.ApplicationLike;
import com.lanrovan.android.afuchaapp.APPEnvironment;
import com.lanrovan.android.afuchaapp.AppSDKLauncher;
import com.lanrovan.android.afuchaapp.DebugTool;
import com.lanrovan.android.afuchaapp.bean.ToBBSDetail;
import com.lanrovan.android.afuchaapp.middleware.CleanInterceptGoBackJsCallHandler;
import com.lanrovan.android.afuchaapp.middleware.InterceptBackButtonMiddleware;
import com.lanrovan.android.afuchaapp.middleware.JavaScriptInjectMiddleWare;
import com.lanrovan.android.afuchaapp.middleware.LoadingProgressBarMiddleWare;
import com.lanrovan.android.afuchaapp.middleware.MixedContentModeMiddleWare;
import com.lanrovan.android.afuchaapp.middleware.NavBarMiddleWare;
import com.lanrovan.android.afuchaapp.middleware.RentTabPopupMiddleWare;
import com.lanrovan.android.afuchaapp.middleware.UrlInterceptMiddleware;
import com.lanrovan.android.auth.AuthManager;
import com.lanrovan.android.auth.AuthSDKLauncher;
import com.lanrovan.android.bbs.lib.profession.initialization.BBSLibSdkLauncher;
import com.lanrovan.android.bbs.lib.profession.utils.BBSUrlUtils;
import com.lanrovan.android.bbs.sdk.webview.BBSActionBarMiddleWare;
import com.lanrovan.android.bbs.sdk.webview.BBSInterceptFixMixedMiddleWare;
import com.lanrovan.android.bbs.sdk.webview.BBSInterceptMiddleWare;
import com.lanrovan.android.bbs.sdk.webview.BBSJS2PostMiddleWare;
import com.lanrovan.android.bbs.sdk.webview.BBSOpenHardWareMiddleWare;
import com.lanrovan.android.bbs.sdk.webview.BBSSurveyActive;
import com.lanrovan.android.bbs.sdk.webview.detail.BBSThreadDetailMiddleWare;
import com.lanrovan.android.bbs.sdk.webview.vote.BBSPostVoteMiddleWare;
import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.evaluate.FeedBackSdkLauncher;
import com.lanrovan.android.evaluate.FeedbackSdkManager;
import com.lanrovan.android.elvivik.service.ElviVikServiceManage;
import com.lanrovan.android.hotpatch.WCHotpatchConfig;
import com.lanrovan.android.hotpatch.WCTinkerManager;
import com.lanrovan.android.loginregistersdk.LrConfig;
import com.lanrovan.android.loginregistersdk.UserCenterLauncher;
import com.lanrovan.android.monitorsdk.MonitorSDK;
import com.lanrovan.android.monitorsdk.config.MonitorConfig;
import com.lanrovan.android.neutronbridge.NeutronBridgeLauncher;
import com.lanrovan.android.pushsdk.PushSDK;
import com.lanrovan.android.pushsdk.PushSDKConfig;
import com.lanrovan.android.pushsdk.PushSDKLauncher;
import com.lanrovan.android.reduxpigeon.PigeonListening;
import com.lanrovan.android.reduxpigeon.PigeonManager;
import com.lanrovan.android.reduxpigeon.PigeonPromise;
import com.lanrovan.android.skyline.Config;
import com.lanrovan.android.skyline.Skyline;
import com.lanrovan.android.thunder.ThunderSDK;
import com.lanrovan.android.trinityconfig.TrinityConfig;
import com.lanrovan.android.trinityinit.TrinityInit;
import com.lanrovan.lib.common.sdk.SDKManager;
import com.lanrovan.lib.djMonitor.DJMonitorManager;
import com.lanrovan.lib.djMonitor.constants.EnvEnum;
import com.alvovik.NetworkSDKLauncher;
import com.alvovik.network.NetworkConfig;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AppInitUtil {

    /**
     * Business type passed to the feedback SDK. CookieUtil writes the same value, fc, as the
     * biz-type cookie.
     */
    private static final String BIZ_TYPE = "fc";

    @Keep
    public static void init(ApplicationLike applicationLike) {
        // Every later step uses the Application, so a missing one logs an error and aborts the
        // whole initialization.
        if (applicationLike == null || applicationLike.getApplication() == null) {
            Log.e("AppInitUtil", "初始化失败");
            return;
        }

        // Hot-patch setup runs first, before any SDK module is launched.
        initTinker(applicationLike);

        initEnv(applicationLike);

        initSDK(applicationLike);

        initMonitor(applicationLike);

        // The steps above run in every process of the app. Everything below runs only in the main
        // process, so secondary processes get no URL processors, analytics, middlewares or
        // PushSDK.init call.
        if (!AppUtil.isMainProcess(applicationLike.getApplication())) {
            return;
        }
        LinkConfig.registerUrlProcessors();
        initSkyline(applicationLike);

        initBBSSDK();

        initMiddleWare();

        initPushSdk();

    }

    /**
     * 初始化Tinker
     */
    private static void initTinker(ApplicationLike applicationLike) {
        WCHotpatchConfig.Builder builder = new WCHotpatchConfig.Builder();
        builder.debug(false)
                .keepResources(true)
                .autoClean(false);

        WCTinkerManager.install(applicationLike, builder.build());
    }

    private static void initEnv(ApplicationLike applicationLike) {
        DebugTool.init(applicationLike.getApplication());
        // A base URL saved under KEY_URL overrides the default. A null or empty stored value falls
        // back to the production host below.
        APPEnvironment.baseUrl = DJStorageSDK.getString("KEY_URL");
        if (TextUtils.isEmpty(APPEnvironment.baseUrl)) {
            APPEnvironment.baseUrl = "https://www.service-host.example";
        }

        // The common library's log switch follows the debug flag, which this method reads but does
        // not set.
        com.lanrovan.lib.common.assist.Log.enabled = APPEnvironment.debugEnabled;

        FeedbackSdkManager.getInstance().setUserId(APPEnvironment.baseUrl);
        FeedbackSdkManager.getInstance().setBizType(BIZ_TYPE);
        // The same base URL is applied to NetworkConfig again at the end of initSDK, after
        // NetworkSDKLauncher has run.
        NetworkConfig.getInstance().setBaseUrl(APPEnvironment.baseUrl);
    }

    private static void initSDK(ApplicationLike applicationLike) {
        TrinityInit.init();
        // The debug flag selects the test environment, and any other build selects production.
        TrinityConfig.getInstance().setEnv(APPEnvironment.debugEnabled ? TrinityConfig.EnvType.test : TrinityConfig.EnvType.production);
        MultimediaRepository.init(applicationLike.getApplication());

        // The debug flag picks the login module's dispatch and user-center hosts. Its host follows
        // whatever base URL initEnv resolved, including a stored override.
        if (APPEnvironment.debugEnabled) {
            LrConfig.dispatchUrl = "http://dispatch.test-host.example";
            LrConfig.userCenterUrl = "http://user-web.test-host.example";
        } else {
            LrConfig.dispatchUrl = "https://www.service-host.example";
            LrConfig.userCenterUrl = "https://user.service-host.example";
        }
        LrConfig.host = APPEnvironment.baseUrl;

        // SDKManager receives launcher classes, not instances. AppLauncher is in the list so that
        // its host lifecycle callback sets the biz-type cookie on init, login and logout.
        List sdks = new ArrayList<>();
        //初始化WebView模块
        sdks.add(WebViewSDKLauncher.class);
        //初始化登录注册模块
        sdks.add(UserCenterLauncher.class);
        //初始化APP模块
        sdks.add(AppLauncher.class);
        //网络模块
        sdks.add(NetworkSDKLauncher.class);
        sdks.add(NeutronBridgeLauncher.class);
        sdks.add(ElvivikHomeSDKLauncher.class);
        //公共模块
        sdks.add(AppSDKLauncher.class);
        sdks.add(PushSDKLauncher.class);
        sdks.add(AuthSDKLauncher.class);
        sdks.add(FeedBackSdkLauncher.class);
        sdks.add(BBSLibSdkLauncher.class);
        SDKManager.getInstance().launch(sdks);
        ThunderSDK.init(applicationLike.getApplication());
        // userCenterUrl is assigned again after the modules launch, with the same values chosen
        // before launch. In production with no stored base URL, locationUrl is not assigned in
        // this method.
        if (APPEnvironment.debugEnabled) {
            LrConfig.userCenterUrl = "http://user-web.test-host.example";
            ElviVikServiceManage.locationUrl = "http://location.test-host.example/socialsdk-v2/location-middle?jsBridgeDisable=1&lanrovanClientNav=0&needDetail=1";
        } else {
            LrConfig.userCenterUrl ="https://user.service-host.example";
        }
        // A stored backend serves the location page too, in debug as well.
        if (!TextUtils.isEmpty(DJStorageSDK.getString("KEY_URL"))) {
            ElviVikServiceManage.locationUrl = APPEnvironment.baseUrl + "/socialsdk-v2/location-middle?jsBridgeDisable=1&lanrovanClientNav=0&needDetail=1";
        }
        // Reapplies the resolved base URL to NetworkConfig now that the network module has
        // launched.
        NetworkConfig.getInstance().setBaseUrl(APPEnvironment.baseUrl);
        // AuthManager is initialized only after AuthSDKLauncher has been launched with the other
        // modules.
        AuthManager.getInstance().init();
    }

    private static void initBBSSDK() {
        // Interceptors and ordinary middlewares are registered separately on the shared
        // MiddlewareManager. Because init calls initBBSSDK before initMiddleWare, these BBS
        // entries are added before the app's own entries.
        MiddlewareManager.getInstance().addInterceptor(new BBSSurveyActive());
        MiddlewareManager.getInstance().addInterceptor(new BBSInterceptMiddleWare());
        MiddlewareManager.getInstance().add(new BBSThreadDetailMiddleWare());
        MiddlewareManager.getInstance().add(new BBSJS2PostMiddleWare());
        MiddlewareManager.getInstance().add(new BBSActionBarMiddleWare());
        MiddlewareManager.getInstance().add(new BBSInterceptFixMixedMiddleWare());
        MiddlewareManager.getInstance().add(new BBSOpenHardWareMiddleWare());
        MiddlewareManager.getInstance().add(new BBSPostVoteMiddleWare());


        /**
         * 社区
         * 查看帖子详情
         */
        PigeonManager.getInstance().register("ToBBSDetail", ToBBSDetail.class, new PigeonListening<ToBBSDetail>() {
            // Handles the ToBBSDetail pigeon message by opening the thread detail page for the
            // given URL.
            @Override
            public void run(Activity activity, ToBBSDetail toBBSDetail, PigeonPromise pigeonPromise) {
                showDetail(activity, toBBSDetail, pigeonPromise);
            }

            public void showDetail(Activity activity, ToBBSDetail para, PigeonPromise promise) {
                // A WebView opens only for a non-null payload with a non-empty url, on the address
                // BBSUrlUtils.toDetailUrl builds from it. Anything else is ignored.
                if (para != null && !TextUtils.isEmpty(para.url)) {
                    WebViewSDK.openWebView(activity, BBSUrlUtils.toDetailUrl(para.url));
                }
            }
        });
    }

    private static void initPushSdk() {

        PushSDKConfig.Builder builder = new PushSDKConfig.Builder().withDefaults();
        // Both arguments are non-empty string literals, so this check always passes and the Xiaomi
        // channel is always added on top of the builder defaults.
        if (!TextUtils.isEmpty("YOUR_XIAOMI_APP_ID") && !TextUtils.isEmpty("YOUR_XIAOMI_APP_KEY")) {
            builder.setXiaomi("YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
            com.lanrovan.lib.common.assist.Log.debug("push~~~~~", "xiaomiId:" + "YOUR_XIAOMI_APP_ID");
        }
        PushSDK.init(builder.build());
    }

    private static void initMonitor(ApplicationLike applicationLike) {
        // The current time in milliseconds is passed as the monitor interval. The monitor is built
        // with enabled set to false, and its debug mode follows the debug flag.
        long performAccountAppMonitorEnterTime = System.currentTimeMillis();
        MonitorSDK.init(applicationLike.getApplication(), new MonitorConfig.Builder()
                .setDebugMode(APPEnvironment.debugEnabled)
                .setEnabled(false)
                .setInterval(performAccountAppMonitorEnterTime).build());
        initDJMonitor();
    }

    private static void initMiddleWare() {
        // Lifecycle middleware that runs when a WebView is created. It applies the single-column
        // overview layout, a white nav bar and JavaScript, then calls next so the middleware chain
        // continues.
        MiddlewareManager.getInstance().add(new LifeCycleMiddlewareAdapter() {
            @Override
            public void onWebViewCreate(WacWebViewContext context, Stop stop, Next next) {
                setLoadWithOverviewMode(context);
                context.getHost().getNavBar().getHelper().setStyle(NavBarOption.Style.WHITE);
                context.getWebView().getSetting().setJavaScriptEnabled(true);
                next.next();
            }
        });
        // HeaderRefererMiddleware is added as an interceptor, and the app's own middlewares follow
        // as ordinary entries.
        MiddlewareManager.getInstance().addInterceptor(new HeaderRefererMiddleware());
        MiddlewareManager.getInstance().add(new NavBarMiddleWare());
        MiddlewareManager.getInstance().add(new JavaScriptInjectMiddleWare());
        MiddlewareManager.getInstance().add(new UrlInterceptMiddleware());
        MiddlewareManager.getInstance().add(new LoadingProgressBarMiddleWare());
        MiddlewareManager.getInstance().add(new MixedContentModeMiddleWare());
        MiddlewareManager.getInstance().add(new InterceptBackButtonMiddleware());
        MiddlewareManager.getInstance().add(new RentTabPopupMiddleWare());
        // The JS call handler and the SSL whitelist are also set up here, so WebView setup is
        // complete only after this method returns.
        CleanInterceptGoBackJsCallHandler.register();

        WebViewWhiteListManager.addSslWhiteList();
    }

    private static void setLoadWithOverviewMode(WacWebViewContext wacWebViewContext) {
        // Only a platform WebView gets the layout changes. Any other IWacWebView implementation
        // keeps its settings.
        if (wacWebViewContext.getWebView() instanceof WebView) {
            WebSettings webSettings = ((WebView) wacWebViewContext.getWebView()).getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
        }
    }

    private static void initSkyline(ApplicationLike applicationLike) {
        Config skylineConfig = new Config();
        // Automatic click tracking is off, and the report server switches between staging and
        // production on the debug flag.
        skylineConfig.setAutoClick(false);
        String reportUrl;
        if (APPEnvironment.debugEnabled) {
            reportUrl = "http://sensordata.staging-host.example/sensor/sa?project=skyline";
        } else {
            reportUrl = "https://www.service-host.example/sensor/sa?project=elvivik";
        }
        // The app name comes from the skyLineAppName manifest meta-data entry.
        skylineConfig.setAppName(getMetaData("skyLineAppName", applicationLike));
        skylineConfig.setServerUrl(reportUrl);
        Skyline.init(skylineConfig);
    }

    private static void initDJMonitor() {
        DJMonitorManager.getInstance().init();
        // DJ monitor keeps its default environment in production and switches to Atm1 only in
        // debug builds.
        if(APPEnvironment.debugEnabled) {
            DJMonitorManager.getInstance().setEnv(EnvEnum.DJMonitorEnvAtm1);
        }
    }

    private static String getMetaData(String name, ApplicationLike applicationLike) {
        Context context = applicationLike.getApplication();
        // Starts as the empty string, so any failure returns "". Examples are a package lookup
        // error or a null meta-data bundle.
        String result = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // For a missing key, String.valueOf of the null value gives the text "null", not an
            // empty string.
            result = String.valueOf(info.metaData.get(name));
        } catch (Exception ignore) {
        }
        return result;
    }
}
