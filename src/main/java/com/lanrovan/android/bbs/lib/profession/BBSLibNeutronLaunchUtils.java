package com.lanrovan.android.bbs.lib.profession;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrovan.android.bbs.lib.profession.remote.BBSRemoteClient;
import com.lanrovan.android.bbs.lib.profession.share.BBSShareJsonData;
import com.lanrovan.android.bbs.lib.profession.utils.BBSToastGenerator;
import com.lanrovan.android.nativeqs.NativeQS;
import com.lanrovan.android.nativeqs.StringifyException;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.soltabex.share.model.NeutronShareResult;


import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

public class BBSLibNeutronLaunchUtils {

    /**
     * 拉起登陆页面
     *
     * @param activity activity
     */
    public static void login(Activity activity, String defAccountName, boolean canDefAccEdit, boolean isShowRegister, boolean isShowThird,
                             INeutronCallBack callBack) {

        String neutronUrl = "nt://sdk-user/login?defAccountName=" + defAccountName
                + "&canDefAccEdit=" + canDefAccEdit
                + "&isShowRegister=" + isShowRegister
                + "&isShowThird=" + isShowThird;

        NeutronProviders.getStarter(activity).start(neutronUrl, activity, callBack);
    }

    /**
     * Uses an empty default account and allows account editing, registration and third-party
     * login.
     */
    public static void loginDefault(Activity activity, INeutronCallBack callBack) {
        login(activity, "", true, true, true, callBack);
    }

    /**
     * 拉起登陆设置昵称页面
     *
     * @param activity activity
     */
    public static void openNickNamePage(Activity activity, String phoneNumber) {

        if (phoneNumber == null) {
            // Without this, string concatenation would put the literal text "null" into the URL.
            phoneNumber = "";
        }

        String neutronUrl = "nt://sdk-bbs2/nickName?phoneNumber=" + phoneNumber;
        // A null callback means the caller gets no result back from the page.
        NeutronProviders.getStarter(activity).start(neutronUrl, activity, null);
    }

    /**
     * 拉起@页面
     *
     * @param activity activity
     */
    public static void openAtPage(Activity activity) {

        String neutronUrl = "nt://sdk-bbs2/at";
        NeutronProviders.getStarter(activity).start(neutronUrl, activity, null);
    }

    /**
     * 拉起手机绑定
     *
     * @param activity activity
     */
    public static void openUserBindMobilePage(Activity activity) {
        String neutronUrl = "nt://sdk-bbs2/user-bind-mob-h5";
        NeutronProviders.getStarter(activity).start(neutronUrl, activity, null);
    }

    /**
     * 拉起个人主页页面
     *
     * @param activity activity
     */
    public static void openPersonalHomePage(Activity activity, long uid) {
        String neutronUrl = "nt://sdk-bbs2/personal-home-page?uid=" + uid;
        NeutronProviders.getStarter(activity).start(neutronUrl, activity, null);
    }


    /**
     * 拉起退出登陆
     *
     * @param activity activity
     */
    public static void logout(Activity activity) {
        NeutronProviders.getStarter(activity).start("nt://sdk-user/logout", activity, null);
    }


    /**
     * @param shareData 分享的数据，及相关需要的分享属性，会被转换成查询字符串。
     * @param callBack  回调，获取到分享结果或者一些关键性事件的反馈。（如果传null，会有默认实现）
     */
    public static void share(Activity activity, BBSShareJsonData shareData, INeutronCallBack callBack) {
        if (callBack == null) {
            // The default callback parses the result into NeutronShareResult and shows a toast
            // only when the status is exactly "success". Parse failures and onError are ignored.
            callBack = new INeutronCallBack() {
                @Override
                public void onDone(String value) {
                    try {
                        if(TextUtils.equals("success", new Gson().fromJson(value, NeutronShareResult.class).getStatus())){
                            // The toast is scheduled on the Android main thread through an
                            // RxAndroid worker.
                            AndroidSchedulers.mainThread().createWorker().schedule(() -> showShareSuccessToast());
                        }
                    } catch (Exception e) {
                        //ignore
                    }
                }

                private void showShareSuccessToast() {
                    BBSToastGenerator.show("分享成功");
                }

                @Override
                public void onError(NeutronError error) {

                }
            };
        }
        try {
            // shareData goes through Gson to JSON, then through NativeQS to a query string. If
            // either step throws, only the stack trace is printed, nothing is opened and callBack is
            // never called.
            String neutronUrl = new StringBuilder().append("nt://sdk-share/unify-share?")
                    .append(NativeQS.stringify(new JSONObject(new Gson().toJson(shareData)))).toString();
            NeutronProviders.getStarter(activity).start(neutronUrl, activity, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (StringifyException e) {
            e.printStackTrace();
        }
    }


    /**
     * An empty image falls back to DEFAULT_SHARE_IMAGE_URL, and an empty description falls back to
     * the full jsTitle. The title is cut to 50 characters, so an 80-character jsTitle gives the
     * first 50 as the title but all 80 as the description. jsTitle must be non-null, and
     * shareWithExtra checks this. Platforms stay null.
     */
    private static BBSShareJsonData buildShareData(String higherJumpLink, String descContent, String jsTitle, String image) {
        String img = TextUtils.isEmpty(image) ? BBSRemoteClient.DEFAULT_SHARE_IMAGE_URL : image;
        String desc = TextUtils.isEmpty(descContent) ? jsTitle : descContent;
        String title = jsTitle.length() > 50 ? jsTitle.substring(0, 50) : jsTitle;
        BBSShareJsonData data = new BBSShareJsonData();
        data.setTitle(title);
        data.setImageUrl(img);
        data.setDescription(desc);
        data.setLink(higherJumpLink);
        data.setPlatforms(null);
        return data;
    }

    public static void shareWithExtra(Activity activity, final String higherJumpLink, final String descContent, final String jsTitle, final String image, BBSShareJsonData.MiniExtraData extraData) {
        // Missing title or link makes the call return without sharing.
        if (TextUtils.isEmpty(jsTitle) || TextUtils.isEmpty(higherJumpLink)) return;
        BBSShareJsonData data = buildShareData(higherJumpLink, descContent, jsTitle, image);
        data.setMiniExtraData(extraData);
        // A null callback selects the default success-toast callback in share.
        share(activity, data, null);
    }

}
