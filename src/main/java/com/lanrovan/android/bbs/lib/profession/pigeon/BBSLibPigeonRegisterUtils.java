/*
 * Binds twelve pigeon names, the calls React Native makes into native code, to handlers registered
 * with PigeonManager; registerAll, called from BBSLibSdkLauncher.onInit, performs every
 * registration. Each registration pairs a name with a parameter class, or null where the handler
 * reads no data, and a listener that receives the calling activity, the data and a PigeonPromise.
 * All handlers but the one for BBSAppEnvPigeonKey move their work onto the Android main thread
 * through an RxAndroid worker, and most then answer through the promise with resolve or reject.
 */
package com.lanrovan.android.bbs.lib.profession.pigeon;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.android.wacai.webview.WebViewSDK;
import com.jalvotra.point.PointSDK;
import com.jalvotra.point.page.ViewPage;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.lanrovan.android.bbs.R;
import com.lanrovan.android.bbs.lib.noprofession.system.BBSActivityUtils;
import com.lanrovan.android.bbs.lib.profession.BBSLibLaunchUtils;
import com.lanrovan.android.bbs.lib.profession.BBSLibNeutronLaunchUtils;
import com.lanrovan.android.bbs.lib.profession.avatar.BBSAvatarUtils;
import com.lanrovan.android.bbs.lib.profession.config.BBSLibConfig;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSAppEnvParamsForRN;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSParamsForAtUser;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSParamsForClosePage;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSParamsForLaunchNativePage;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSParamsForRNHost;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSRNParamsLaunchWebView;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSRNParamsPointEvent;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSRNParamsUserData;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSRNResultDefault;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSRNResultForAvatar;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSRNResultForSex;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSRNResultSDKMode;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSRNResultUserData;
import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSUserInfoForRN;
import com.lanrovan.android.bbs.lib.profession.utils.BBSPointUtils;
import com.lanrovan.android.bbs.lib.profession.utils.BBSToastGenerator;
import com.lanrovan.android.reduxpigeon.PigeonListening;
import com.lanrovan.android.reduxpigeon.PigeonManager;
import com.lanrovan.android.reduxpigeon.PigeonPromise;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Des: bbs native 提供给 react native 调用 关联处理
 */
@SuppressWarnings("unused")
public class BBSLibPigeonRegisterUtils {

    /**
     * Twelve names are bound here; registerAtUser, registerHostInfo, registerClosePage and
     * registerUrlLaunch are also public and can be called on their own.
     */
    public static void registerAll() {
        //at好友
        registerAtUser();
        //获取基本信息
        registerHostInfo();
        //关闭页面
        registerClosePage();
        //url 跳转
        registerUrlLaunch();
        //sdkmode
        registerSdkModeSelect();
        //退出登录
        registerLogout();
        //自定义打点事件
        registerPointEvent();
        //跳转到webview
        registerLaunchWebView();
        //获取用户信息
        registerUserData();
        //选择性别
        registerSelectSex();
        //选择个人头像
        registerSelectPortrait();
        //获取app环境信息
        registerAppEnv();
    }

    // 获取用户数据
    private static void registerUserData() {
        // Resolves with whatever BBSRNResultUserData.take() returns at call time; the
        // BBSRNParamsUserData request data is not read.
        PigeonManager.getInstance().register("BBSUserData", BBSRNParamsUserData.class,
                (activity, data, pigeonPromise) -> AndroidSchedulers.mainThread().createWorker().schedule(
                        () -> pigeonPromise.resolve(BBSRNResultUserData.take())));
    }

    private static void registerLaunchWebView() {
        // The handler only schedules launchWebView on the main thread; validation and the reply
        // happen there.
        PigeonManager.getInstance().register("BBSLaunchWebView", BBSRNParamsLaunchWebView.class,
                (activity, data, pigeonPromise) ->
                        AndroidSchedulers.mainThread().createWorker().schedule(
                                () -> launchWebView(data, pigeonPromise, activity)));

    }

    /**
     * Rejects when the data is null or its url is null or empty, as TextUtils.isEmpty checks both;
     * otherwise opens the url with WebViewSDK from the calling activity and resolves with a new
     * BBSRNResultDefault right away, not when the page closes.
     */
    private static void launchWebView(Object data, PigeonPromise pigeonPromise, Activity activity) {
        BBSRNParamsLaunchWebView params = (BBSRNParamsLaunchWebView) data;
        if (params == null || TextUtils.isEmpty(params.url)) {
            pigeonPromise.reject("参数错误");
            return;
        }
        WebViewSDK.openWebView(activity, params.url);
        pigeonPromise.resolve(new BBSRNResultDefault());
    }

    /**
     * At 好友
     */
    public static void registerAtUser() {
        PigeonManager.getInstance().register("BBSAtUser", BBSParamsForAtUser.class,
                (activity, data, pigeonPromise) -> AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    // With no registered listeners the call does nothing; each listener in
                    // BBSLibPigeonListenerUtils.atUserListeners receives the same cast
                    // BBSParamsForAtUser object, and this handler makes no resolve or reject call.
                    for (BBSLibPigeonListenerUtils.AtUserListenerForPost listener : BBSLibPigeonListenerUtils.atUserListeners) {
                        listener.onAtUser((BBSParamsForAtUser) data);
                    }
                }));
    }

    /**
     * 获取基本信息
     */
    public static void registerHostInfo() {
        // Builds the reply from the request itself: a new BBSUserInfoForRN is made from the
        // BBSParamsForRNHost data and resolved.
        PigeonManager.getInstance().register("requestHttpProtocolInfo", BBSParamsForRNHost.class,
                (activity, data, pigeonPromise) -> AndroidSchedulers.mainThread().createWorker().schedule(
                        () -> pigeonPromise.resolve(new BBSUserInfoForRN((BBSParamsForRNHost) data))));
    }

    /**
     * 关闭页面
     */
    public static void registerClosePage() {
        PigeonManager.getInstance().register("BBSClosePage", BBSParamsForClosePage.class,
                (activity, data, pigeonPromise) -> AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    // The activity is finished only when BBSActivityUtils.canFinish allows it; in
                    // neither case is a reply sent through the promise.
                    if (BBSActivityUtils.canFinish(activity)) {
                        activity.finish();
                    }
                }));
    }

    /**
     * url 跳转
     */
    public static void registerUrlLaunch() {
        // The typed PigeonListening lets data be read as BBSParamsForLaunchNativePage without the
        // cast the other handlers use.
        PigeonListening<BBSParamsForLaunchNativePage> listening = (activity, data, pigeonPromise) -> AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            // A null payload is rejected; otherwise the url goes to BBSLibLaunchUtils.openUrl and
            // no resolve follows.
            if (data == null) {
                pigeonPromise.reject("参数错误");
                return;
            }
            BBSLibLaunchUtils.openUrl(activity, data.url);
        });
        PigeonManager.getInstance().register("BBSURLLaunch", BBSParamsForLaunchNativePage.class, listening);
    }

    /**
     * 查询sdk模式
     */
    private static void registerSdkModeSelect() {
        // Registered with null as parameter class; answers every call with a new
        // BBSRNResultSDKMode.
        PigeonManager.getInstance().register("BBSSDKModeSelect", null,
                (activity, data, pigeonPromise) -> AndroidSchedulers.mainThread().createWorker().schedule(() -> pigeonPromise.resolve(new BBSRNResultSDKMode())));
    }

    /**
     * 退出登录
     */
    private static void registerLogout() {
        PigeonManager.getInstance().register("Logout", null,
                (activity, data, pigeonPromise) -> AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    // Logout runs through BBSLibNeutronLaunchUtils with the calling activity
                    // first, then the promise resolves with null, so React Native hears back only
                    // after that call returns.
                    BBSLibNeutronLaunchUtils.logout(activity);
                    pigeonPromise.resolve(null);
                }));
    }

    /**
     * rn 自定义打点事件
     */
    private static void registerPointEvent() {
        PigeonManager.getInstance().register("BBSPointEvent", BBSRNParamsPointEvent.class,
                (activity, data, pigeonPromise) -> AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    // The cast runs before the null check, but casting null yields null without
                    // error, so checking data here also covers eventData.
                    BBSRNParamsPointEvent eventData = (BBSRNParamsPointEvent) data;
                    if (data == null) {
                        pigeonPromise.reject("参数错误");
                        return;
                    }
                    // type chooses the sink: skylineEvent goes to logSkylineEvent, logEvent to
                    // PointSDK with or without params, pageViewBegin and pageViewEnd to ViewPage
                    // start and end; TextUtils.equals accepts null, so a null or unknown type
                    // matches no branch.
                    if (TextUtils.equals(eventData.type, "skylineEvent")) {
                        logSkylineEvent(eventData.eventName, eventData.params);
                    } else if (TextUtils.equals(eventData.type, "logEvent")) {
                        if (eventData.params != null) {
                            PointSDK.logEventWithParams(eventData.eventName, eventData.params);
                        } else {
                            PointSDK.logEvent(eventData.eventName);
                        }
                    } else if (TextUtils.equals(eventData.type, "pageViewBegin")) {
                        ViewPage.onPageStart(eventData.eventName);
                    } else if (TextUtils.equals(eventData.type, "pageViewEnd")) {
                        ViewPage.onPageEnd(eventData.eventName);
                    }
                    // Every non-null request resolves, including one with an unknown type that
                    // logged nothing.
                    pigeonPromise.resolve(new BBSRNResultDefault());
                }));
    }

    /**
     * Copies each entry into a JSONObject with putOpt, which does nothing when the key or value is
     * null; a JSONException on one entry is printed and the loop goes on. Null params give an
     * empty object, which is still passed to BBSPointUtils.trackSkyline. Example: params {a=1,
     * b=null} produce the JSON {"a":"1"}.
     */
    private static void logSkylineEvent(String eventName, Map<String, String> params) {
        JSONObject jsonObject = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                try {
                    jsonObject.putOpt(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        BBSPointUtils.trackSkyline(eventName, jsonObject);
    }

    /**
     * rn 选择性别
     */
    private static void registerSelectSex() {
        PigeonManager.getInstance().register("BBSSelectSex", null,
                (activity, data, pigeonPromise) -> AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    // A cancelable list dialog on the calling activity; cancelling it fires the
                    // cancel listener, which rejects the promise.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("选择性别");
                    builder.setCancelable(true);
                    builder.setOnCancelListener(dialog -> pigeonPromise.reject("取消"));
                    builder.setItems(R.array.bbs_choose_sex_menu, (dialog, which) -> {
                        BBSRNResultForSex result = new BBSRNResultForSex();
                        // Maps the tapped item index to a sex code: index 0 gives 1, index 1 gives
                        // 2, any other index gives 0; which label sits at each index comes from
                        // the bbs_choose_sex_menu array resource.
                        switch (which) {
                            case 0:
                                result.sex = 1;
                                break;
                            case 1:
                                result.sex = 2;
                                break;
                            default:
                                result.sex = 0;
                                break;
                        }
                        pigeonPromise.resolve(result);
                    });
                    builder.create().show();
                }));
    }

    /**
     * 拍照或相册选择个人头像
     */
    private static void registerSelectPortrait() {
        PigeonManager.getInstance().register("BBSSelectPortrait", null,
                (activity, data, pigeonPromise) -> AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    // Shared failure path for both permission requests: shows the permission error
                    // text as a toast and rejects with that same text; it is also called with null
                    // on denial, which works because the throwable is never read.
                    Action1<Throwable> error = throwable -> {
                        String errMsg = activity.getString(R.string.bbs_permission_error);
                        BBSToastGenerator.show(errMsg);
                        pigeonPromise.reject(errMsg);
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // Item 0 asks for CAMERA and then captures a photo with
                    // BBSAvatarUtils.captureAvatar; item 1 picks from the gallery with pickAvatar
                    // and asks for no extra permission here. Either way the emitted string is
                    // resolved as the portrait, and an error from the avatar flow is rejected with
                    // its throwable.
                    builder.setItems(R.array.bbs_take_photo_menu, (dialog, which) -> {
                        switch (which) {
                            case 0:
                                new RxPermissions(activity)
                                        .request(new String[]{"android.permission.CAMERA"})
                                        .subscribe(granted -> {
                                            if (granted) {
                                                BBSAvatarUtils.captureAvatar(activity)
                                                        .subscribe(s -> {
                                                            BBSRNResultForAvatar result = new BBSRNResultForAvatar();
                                                            result.portrait = s;
                                                            pigeonPromise.resolve(result);
                                                        }, (Action1<Throwable>) pigeonPromise::reject);
                                            } else {
                                                error.call(null);
                                            }
                                        }, error);
                                break;
                            case 1:
                                BBSAvatarUtils.pickAvatar(activity).subscribe(s -> {
                                    BBSRNResultForAvatar result = new BBSRNResultForAvatar();
                                    result.portrait = s;
                                    pigeonPromise.resolve(result);
                                }, (Action1<Throwable>) pigeonPromise::reject);
                                break;
                            default:
                                break;
                        }
                    });
                    // The storage permission is requested before anything appears: the item dialog
                    // is shown only when it is granted, and a denial or request error goes to the
                    // error action instead.
                    new RxPermissions(activity)
                            .request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                            .subscribe(granted -> {
                                        if (granted) {
                                            builder.create().show();
                                        } else {
                                            error.call(null);
                                        }
                                    },
                                    error);
                }));
    }

    /**
     * Unlike every other handler here, it runs directly on the thread PigeonManager calls it on,
     * with no main-thread hop, and resolves with the current BBSLibConfig.getEnv() value each
     * time.
     */
    private static void registerAppEnv() {
        PigeonManager.getInstance().register("BBSAppEnvPigeonKey",
                null, new PigeonListening() {
                    @Override
                    public void run(Activity activity, Object data, PigeonPromise promise) {
                        BBSAppEnvParamsForRN appEnvParams = new BBSAppEnvParamsForRN();
                        appEnvParams.env = BBSLibConfig.getEnv();
                        promise.resolve(appEnvParams);
                    }
                });
    }
}
