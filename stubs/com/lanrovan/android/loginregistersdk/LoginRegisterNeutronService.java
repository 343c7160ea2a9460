/*
 * Stand-in for the maker's sign-in SDK (com.lanrovan.android.loginregistersdk), which is not
 * served: its sdk-user routes. Login opens the app's own SMS login page; the SMS code is made and
 * checked here and shown the way an SMS would arrive; agreements come from LrConfig.host. Routes
 * this app never opens answer onError.
 */
package com.lanrovan.android.loginregistersdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.lanrovan.android.nativeqs.NativeQS;
import com.lanrovan.android.nativeqs.ParseException;
import com.lanrovan.android.neutron.router.ErrorInfo;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.lib.wacvolley.VolleyTools;
import com.lanrovan.lib.wacvolley.toolbox.WacError;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LoginRegisterNeutronService {
    private static final String TAG = "LoginRegister";
    private static final String SUCCESS = "{\"status\":\"success\"}";
    /** Errors of a service are numbered above the router's own (1..999). */
    private static final int SIGN_IN_ERROR = 1001;
    /** The code last sent to each phone number; it is used up by a login. */
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The login page answers the callback with the login's own answer once the user has logged in. */
    public Intent openLoginAct(Activity activity, String qs, INeutronCallBack callBack) {
        NeutronProviders.getStarter(activity).start("nt://a-elvivik-login-sdk/jump_to_login", activity, callBack);
        return null;
    }

    public void getLoginSMSVercode(Activity activity, String qs, INeutronCallBack callBack) {
        String mobile = query(qs, "mobNum");
        if (!mobile.matches("\\d{11}")) {
            callBack.onError(new NeutronError(SIGN_IN_ERROR, "请输入正确的手机号"));
            return;
        }
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        SMS_CODES.put(mobile, code);
        String sms = "【短信】您的登录验证码是" + code;
        Log.i(TAG, mobile + ": " + sms);
        Toast.makeText(activity, sms, Toast.LENGTH_LONG).show();
        callBack.onDone(SUCCESS);
    }

    public void loginWithSMSVercode(Activity activity, String qs, INeutronCallBack callBack) {
        String mobile = query(qs, "mobNum");
        if (!query(qs, "smsVercode").equals(SMS_CODES.get(mobile))) {
            callBack.onError(new NeutronError(SIGN_IN_ERROR, "验证码错误"));
            return;
        }
        SMS_CODES.remove(mobile);
        // The uid is the phone number, so one phone is one user across logins.
        UserManager.getInstance().login(Long.parseLong(mobile), "用户" + mobile.substring(7), mobile,
                UUID.randomUUID().toString(), UUID.randomUUID().toString());
        callBack.onDone(SUCCESS);
    }

    /** The tokens of this stand-in do not expire, so a logged-in user's refresh always succeeds. */
    public void refreshToken(Activity activity, String qs, INeutronCallBack callBack) {
        if (UserManager.getInstance().isLogin()) {
            callBack.onDone(SUCCESS);
        } else {
            callBack.onError(new NeutronError(SIGN_IN_ERROR, "未登录"));
        }
    }

    public void logout(Activity activity, String qs, INeutronCallBack callBack) {
        UserManager.getInstance().logout();
        callBack.onDone(SUCCESS);
    }

    /** Answers {"version": n}. */
    public void getPrivacyAgreementVersion(Activity activity, String qs, INeutronCallBack callBack) {
        fetch("/register_api/agreement-version", "", "", callBack);
    }

    /** Answers {"data": {"agreements": [...]}}. */
    public void getAgreements(Activity activity, String qs, INeutronCallBack callBack) {
        fetch("/register_api/agreements", "{\"data\":", "}", callBack);
    }

    public Intent openRegisterAct(Activity activity, String qs, INeutronCallBack callBack) {
        notOffered(callBack);
        return null;
    }

    public void bindMobile(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void getHistoryAccounts(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void chooseAvatar(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void loginWithThirdMethod(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void fetchUserAvatarUrl(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void getImageVerifyCode(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void getSupportThirdMethods(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void loginWithUsernameAndPassword(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void getSMSVercodeForBindMobileNumber(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void getUserInfo(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void getUserAvatarURL(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void getLastUserModel(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void chooseUser(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void fetchCurrentUserModel(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void updateNickName(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void forgetPassword(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void updateCurrentUserModel(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void changePassword(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void activeR360(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void getCurrentUserModel(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void bindMobileNumberWithVercode(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }
    public void getAgreement(Activity activity, String qs, INeutronCallBack callBack) { notOffered(callBack); }

    private static String query(String qs, String key) {
        try {
            return NativeQS.parse(qs).optString(key);
        } catch (ParseException e) {
            return "";
        }
    }

    private static void fetch(String path, final String before, final String after, final INeutronCallBack callBack) {
        VolleyTools.getDefaultRequestQueue().add(new StringRequest(LrConfig.host + path,
                body -> callBack.onDone(before + body + after),
                error -> {
                    WacError wacError = new WacError(error);
                    callBack.onError(new NeutronError(wacError.getErrCode(), String.valueOf(wacError.getMessage())));
                }));
    }

    private static void notOffered(INeutronCallBack callBack) {
        callBack.onError(new NeutronError(ErrorInfo.TARGET_NOT_IMPLEMENT.getCode(), ErrorInfo.TARGET_NOT_IMPLEMENT.getMessage()));
    }
}
