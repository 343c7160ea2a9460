/*
 * Builds two host lists for WebView use: one for SSL errors and one for the close button. Each
 * joins a fixed set of hosts with server entries read from the JSON stored under "ssk_white_list".
 * addSslWhiteList turns every SSL host into an anchored regular expression and registers it with
 * SSlErrorWhiteListManager.
 */
package com.lanrovan.android.afuchaapp.utils;

import com.android.wacai.webview.SSlErrorWhiteListManager;
import com.google.gson.Gson;
import com.lanrovan.android.afuchaapp.bean.WhiteList;
import com.lanrovan.android.socialsecurity.support.nativeutils.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class WebViewWhiteListManager {

    public static void addSslWhiteList() {
        List<String> urlPatterns = buildUrlPatterns();
        for (String pattern : urlPatterns) {
            SSlErrorWhiteListManager.getInstance().add(pattern);
        }
    }

    /**
     * Each call returns a new list with stored entries after the built-in ones, and duplicates are
     * kept.
     */
    public static List<String> getSslWhiteList() {
        List<String> builtInList = new ArrayList<>();

        builtInList.add("app.xmhrss.gov.cn");
        builtInList.add("grcx.dgsi.gov.cn");
        builtInList.add("www.wzhrss.gov.cn");
        builtInList.add("e.szsi.gov.cn"); // 深i证通
        builtInList.add("www.zhldj.gov.cn");
        builtInList.add("www.sdwfhrss.gov.cn");
        builtInList.add("gr.kf12333.cn");

        List<String> serverList = getStoredWhiteList(WhiteList.Type.SSL_ERROR);
        if (null != serverList && !serverList.isEmpty()) {
            builtInList.addAll(serverList);
        }

        return builtInList;
    }

    /**
     * Works the same way as the SSL list: built-in domains first, then the stored closeButton
     * entries.
     */
    public static List<String> getCloseButtonWhiteList() {
        List<String> builtInList = new ArrayList<>();
        builtInList.add("lanrovan.com");
        builtInList.add("lanrovan.info");
        builtInList.add("wacaiyun.com");
        builtInList.add("shandianyidai.com");


        List<String> serverList = getStoredWhiteList(WhiteList.Type.CLOSE_BUTTON);
        if (null != serverList && !serverList.isEmpty()) {
            builtInList.addAll(serverList);
        }
        return builtInList;
    }

    /**
     * Any read or parse failure yields null, as does Gson parsing the empty default into a null
     * object. A list absent for the type also yields null. Callers treat null as having no server
     * entries.
     */
    private static List<String> getStoredWhiteList(WhiteList.Type type) {
        List<String> results = null;
        String jsonStringWhiteList = "";
        try {
            jsonStringWhiteList = StorageUtils.getString("ssk_white_list", "");

            Gson gson = new Gson();
            WhiteList wList = gson.fromJson(jsonStringWhiteList, WhiteList.class);

            results = filterWhiteList(wList, type);

        } catch (Exception e) {

        }
        return results;
    }

    /**
     * Only SSL_ERROR and CLOSE_BUTTON map to a list, and any other type gives null.
     */
    public static List<String> filterWhiteList(WhiteList wList, WhiteList.Type type) {
        if (null == wList) {
            return null;
        }
        List<String> results = null;
        if (type == WhiteList.Type.SSL_ERROR) {
            results = wList.sslError;
        } else if (type == WhiteList.Type.CLOSE_BUTTON) {
            results = wList.closeButton;
        }

        return results;
    }

    public static List<String> buildUrlPatterns() {
        List<String> domainUrls = getSslWhiteList();
        List<String> urlPatterns = new ArrayList<>();

        for (String url : domainUrls) {
            // Null or blank entries, possible from stored JSON, are skipped rather than producing
            // a pattern that matches any bare scheme.
            if (url == null || url.trim().isEmpty()) {
                continue;
            }
            urlPatterns.add("^http(s?)://" + Pattern.quote(url.trim())
                    + "(?::\\d+)?(?:[/?#][^\\s]*)?$");
        }

        return urlPatterns;
    }

}
