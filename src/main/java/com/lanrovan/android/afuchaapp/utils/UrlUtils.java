package com.lanrovan.android.afuchaapp.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.wacai.webview.WebViewSDK;
import com.lanrovan.android.nativeqs.NativeQS;
import com.lanrovan.android.nativeqs.StringifyException;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;
import com.lanrovan.android.neutronbridge.NeutronProviders;
import com.lanrovan.android.skyline.Skyline;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlUtils {
    /** 请在此定义 URL: host 的映射 */
    public static final Map<String, String> PAGE_URLS = new HashMap<String, String>();

    static {
        // 公积金查询
        PAGE_URLS.put("FundSearchPage", "nt://provident-fund-query/FundSearchPage");

        // 公积金贷款
        PAGE_URLS.put("LoanTab", "nt://sdk-warehouse/hide-indicator?index=1");
        PAGE_URLS.put("LoanNormalPage", "nt://provident-fund-loan/LoanNormalPage");

        PAGE_URLS.put("LoanInfo", "nt://provident-fund-loan/LoanInfo");

        // 公积金理财
        PAGE_URLS.put("FinanceAsset", "nt://provident-fund-financial/assets"); // 资产
        PAGE_URLS.put("Finance", "nt://provident-fund-financial/activity");
        PAGE_URLS.put("FinanceLicaijin", "nt://sdk-finance-asset/open-licaijin");
        PAGE_URLS.put("CreditEvaluate", "nt://provident-fund-loan/CreditEvaluate");// 信用评估

        // 信用服务
        PAGE_URLS.put("Login", "nt://provident-fund-login/login"); // 登录
        PAGE_URLS.put("FundDetailPage", "nt://provident-fund-query/FundDetailPage"); // 公积金查询详情页
        PAGE_URLS.put("CouponMainPage", "nt://provident-fund-mine/rn-coupon"); // 领取优惠券
        PAGE_URLS.put("PediasContainer", "nt://provident-fund-server/pediasPage"); // 百科容器
        PAGE_URLS.put("CreditBlackList", "nt://credit-black-list/openCreditBlackList"); // 黑名单

        PAGE_URLS.put("LoanApplicationList", "nt://provident-fund-loan/LoanApplicationList");
        PAGE_URLS.put("LoanAmountConfirmPage", "nt://provident-fund-loan/amountConfirm"); // 贷款金额测算
        PAGE_URLS.put("FundAccountsPage", "nt://provident-fund-query/accout-list"); // 账号列表

        PAGE_URLS.put("MessageCenter", "nt://sdk-message/showmessages"); // 未读消息
    }

    /**
     * Null or empty input does nothing. For elvivik links the parsed parameters travel separately
     * in jsonObject. Other links keep their own query and are passed on with an empty parameter
     * object.
     */
    public static void openUrl(String url, Activity activity) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 解析 JSONObject
        String host;
        JSONObject jsonObject = new JSONObject();
        if (url.toLowerCase().startsWith("elvivik:")) {
            // 提取 host
            if (url.contains("?")) {
                // queryParams
                host = url.substring(url.indexOf("://") + 3, url.indexOf("?"));
                // Values stay raw strings with no decoding, and a key repeated in the query keeps
                // its last value.
                Map<String, String> queryParams = parseQueryParams(url);
                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    try {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    } catch (JSONException ignored) {
                    }
                }
            } else {
                host = url.substring(url.indexOf("://") + 3);
            }

            Log.v("UrlUtils", "host : " + host);
            Log.v("UrlUtils", "jsonObject : " + jsonObject.toString());

            // 映射 path
            if (PAGE_URLS.containsKey(host)) {
                // A host missing from the map leaves url as the original elvivik link, which then
                // reaches the unrecognised branch of dispatchUrl.
                url = PAGE_URLS.get(host);
            }
        }

        if (url.contains("NativeWebView")) {
            Uri uri = Uri.parse(url);
            url = uri.getQueryParameter("url");
            dispatchUrl(url, null, activity);
        } else {
            dispatchUrl(url, jsonObject, activity);
        }

        Log.v("UrlUtils end", "\nurl : " + url + "\njsonObject : " + jsonObject.toString());
    }

    /**
     * 分发事件 各种 URL
     */
    private static void dispatchUrl(String url, final JSONObject jsonObject, final Activity activity) {
        String scheme = Uri.parse(url).getScheme();
        if ("nt".equals(scheme)) {
            // Neutron
            url = appendParams(url, jsonObject);
            // Both Neutron callbacks are empty, so route results and route errors are not observed
            // here.
            NeutronProviders.getStarter(activity).start(url, activity, new INeutronCallBack() {
                @Override
                public void onDone(String arg) {
                }

                @Override
                public void onError(NeutronError arg) {
                }
            });
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            WebViewSDK.openWebView(activity, url);
        } else {
            // Unrecognised links are not opened at all. Only a URLUTILS_OPEN_URL event carrying
            // the url is tracked.
            Log.v("UrlUtils unknow", "\nurl : " + url + "\njsonObject : " + String.valueOf(jsonObject));
            // 无法识别 OpenUrl
            JSONObject data = new JSONObject();
            try {
                data.put("url", url);
            } catch (JSONException e) {
            }
            Skyline.track("URLUTILS_OPEN_URL", data);
        }
    }

    /**
     * Returns everything after the first '?' of the trimmed url, or null when there is none, and a
     * '#' fragment stays in the result. A trailing '?' yields an empty string rather than null,
     * since split with a limit keeps trailing empties.
     */
    public static String getQueryString(String url) {
        String result=null;
        String strParam=url.trim();
        String[] arrSplit = strParam.split("[?]", 2);
        if(strParam.length() > 1 && arrSplit.length > 1 && arrSplit[1] != null){
            result=arrSplit[1];
        }

        return result;
    }

    /**
     * 解析参数名/值参数
     */
    public static Map<String, String> parseQueryParams(String url) {
        String query = getQueryString(url);
        Map<String, String> map = new HashMap<>();

        if (query == null) {
            return map;
        }

        // Each piece splits at its first '=' only, so "a=b=c" maps a to "b=c". A bare "flag" maps
        // to an empty value, and empty pieces from "&&" are skipped.
        String[] params = query.split("[&]");
        for (String param : params) {
            String[] arrSplit = param.split("[=]", 2);

            //解析出键值
            if(arrSplit.length > 1){
                map.put(arrSplit[0], arrSplit[1]);
            }else{
                if(!"".equals(arrSplit[0])){
                    map.put(arrSplit[0], "");
                }
            }
        }
        return map;
    }

    public static String appendQueryString(String url, String append) {
        if (!TextUtils.isEmpty(append) && !TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url += "&" + append;
            } else {
                url += "?" + append;
            }
        }
        return url;
    }

    /**
     * A null params object or a NativeQS stringify failure returns url as given.
     */
    public static String appendParams(String url, JSONObject params) {
        try {
            if (params != null) {
                url = appendQueryString(url, NativeQS.stringify(params));
            }
        } catch (StringifyException ignored) {
        }
        return url;
    }

}
