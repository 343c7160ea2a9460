/*
 * Static helpers that open URLs, the image picker and the message inbox from the BBS module. Each
 * URL passes through openUrlWithPromise. There it goes to a Neutron route when one is registered,
 * otherwise to a link distributor, and otherwise to a web view.
 */
package com.lanrovan.android.bbs.lib.profession;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.android.wacai.webview.WebViewSDK;
import com.facebook.react.bridge.Promise;
import com.google.gson.Gson;
import com.lanrovan.android.bbs.lib.profession.base.BBSNeutronFragmentActivity;
import com.lanrovan.android.bbs.lib.profession.config.BBSHostConfig;
import com.lanrovan.android.bbs.lib.profession.utils.BBSUrlUtils;
import com.lanrovan.android.neutron.NeutronManage;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.INeutronViewCallback;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.lib.common.sdk.SDKManager;
import com.lanrovan.lib.imagepicker.ImagePicker;
import com.lanrovan.lib.imagepicker.ImagePickerConfig;
import com.lanrovan.lib.link.UrlDistributor;
import com.lanrovan.lib.link.quick.JumpLink;

import java.util.List;

public class BBSLibLaunchUtils {

    /**
     * 打开URL
     *
     * @param context 上下文
     * @param url     URL
     */
    public static void openUrl(Context context, String url) {
        // With a null promise, any result of a Neutron route is dropped.
        openUrlWithPromise(context, url, null);
    }


    /**
     * 打开URL
     *
     * @param context 上下文
     * @param url     URL
     * @param promise JsPromise
     */
    public static void openUrlWithPromise(final Context context, final String url, final Promise promise) {
        // Null context, empty URL and URLs that BBSUrlUtils cannot parse are all ignored silently.
        if (context == null
                || TextUtils.isEmpty(url)
                || BBSUrlUtils.parseUri(url) == null) {
            return;
        }

        // Only an Activity can launch these screens, so any other Context makes the call do
        // nothing.
        if (!(context instanceof Activity)) return;
        final Activity activity = (Activity) context;

        if (NeutronManage.getInstance().canRoute(url)) {
            // Exceptions from the fragment fetch and its onError are swallowed. A non-null
            // fragment opens it inside BBSNeutronFragmentActivity.
            try {
                NeutronProviders.getStarter(activity).fetchFragment(url, activity, new INeutronViewCallback() {
                    @Override
                    public void onDone(Fragment fragment) {
                        if (fragment != null) {
                            activity.startActivity(BBSNeutronFragmentActivity.createIntent(activity, url));
                        }
                    }

                    @Override
                    public void onError(NeutronError neutronError) {

                    }
                });
            } catch (Exception e) {
            }

            // This start call runs whatever the fetch above produced. Its result string is parsed
            // by Gson into a generic Object, so a JSON object arrives as a map, and then resolves
            // the promise. A NeutronError rejects the promise.
            NeutronProviders.getStarter(activity).start(url, activity, new INeutronCallBack() {
                @Override
                public void onDone(String s) {
                    if (promise != null) {
                        promise.resolve(new Gson().fromJson(s, Object.class));
                    }
                }

                @Override
                public void onError(NeutronError neutronError) {
                    if (promise != null) {
                        promise.reject(neutronError);
                    }
                }
            });

        } else {
            // Non-Neutron URLs go to JumpLink when UrlDistributor accepts them, and every other
            // URL falls back to a web view.
            if (UrlDistributor.canDistribute(url)) {
                JumpLink.open(activity, url, null);
            } else {
                WebViewSDK.openWebView(activity, url);
            }
        }
    }

    /**
     * 拉起图片选择器
     *
     * @param context 上下文
     * @param images  已经选中的图片
     */
    public static void pickImages(Context context, List<String> images, int max) {
        // Camera, cropping and GIFs are turned off, while multi-select and compression are turned
        // on. The images list and max are passed straight to pick.
        ImagePickerConfig config = ImagePickerConfig.newBuilder()
                .showCamera(false)
                .crop(false)
                .showGif(false)
                .multiMode(true)
                .compress(true)
                .build();
        // ImagePicker.init runs with this config before every pick.
        ImagePicker.init(config);
        ImagePicker.pick(context, images, max);
    }

    /**
     * 进入私信界面
     *
     * @param activity activity
     */
    public static void openMessageInbox(Activity activity) {
        // The target UID is chosen by whether the host reports debug.
        String targetUID = SDKManager.getInstance().getHostInfoExtractor().isDebug() ? "2230550":"4821537";
        // With the release UID, the result is the BBSHostConfig host followed by
        // "/app/message/inbox?targetUid=4821537".
        openUrl(activity, BBSHostConfig.getHost() +"/app/message/inbox" +"?targetUid=" +targetUID);
    }

}
