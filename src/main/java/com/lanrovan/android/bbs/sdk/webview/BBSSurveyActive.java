/*
 * Records from each loaded URL whether the user has completed a survey, and reports that flag to
 * survey pages through the JS bridge whenever the web view becomes active or inactive.
 * handleUrlLoad parses the "didSurvey" query parameter and stores it under KEY_DID_SURVEY in the
 * context store. The two lifecycle callbacks read that stored value, which defaults to false if no
 * URL has set it. On a survey page they call the "BBSNetStatChange" handler with the flag and the
 * current active state. Both callbacks always continue the middleware chain.
 */
package com.lanrovan.android.bbs.sdk.webview;

import android.net.Uri;
import android.text.TextUtils;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.bridge.IJsBridge;
import com.android.wacai.webview.middleware.IOnWebViewActive;
import com.android.wacai.webview.middleware.IOnWebViewDeActive;
import com.android.wacai.webview.middleware.Next;
import com.android.wacai.webview.middleware.SimpleUrlLoadMiddleware;
import com.android.wacai.webview.middleware.Stop;
import com.lanrovan.android.bbs.lib.profession.utils.BBSUrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问卷调查活跃探针
 */
public class BBSSurveyActive extends SimpleUrlLoadMiddleware implements IOnWebViewActive, IOnWebViewDeActive {
    @Override
    public void onWebViewActive(WacWebViewContext ctx, Stop stop, Next next) {
        String currentUrl = ctx.getWebView().getCurrentUrl();

        IJsBridge jsBridge = ctx.getWebView().getJsBridge();
        // This is a substring test, so any URL containing "/app/survey" anywhere, including in a
        // query string, counts as a survey page.
        if (!TextUtils.isEmpty(currentUrl) && currentUrl.contains("/app/survey")) {
            // If the store holds true, this sends {"didSurvey":true,"onActive":true}. The
            // deactivation path sends the same flag with "onActive":false.
            jsBridge.callHandler("BBSNetStatChange", buildSurveyState(ctx.getStore().getOrDefault(KEY_DID_SURVEY, false), true));
        }

        next.next();
    }

    @Override
    public void onWebViewDeActive(WacWebViewContext ctx, Stop stop, Next next) {
        String currentUrl = ctx.getWebView().getCurrentUrl();

        IJsBridge jsBridge = ctx.getWebView().getJsBridge();
        if (!TextUtils.isEmpty(currentUrl) && currentUrl.contains("/app/survey")) {
            jsBridge.callHandler("BBSNetStatChange", buildSurveyState(ctx.getStore().getOrDefault(KEY_DID_SURVEY, false), false));
        }

        next.next();
    }

    /**
     * Both keys are non-null literals and the values are booleans, so the result always has two
     * fields, for example {"didSurvey":false,"onActive":true}.
     */
    private String buildSurveyState(boolean didSurvey, boolean onActive) {
        JSONObject object = new JSONObject();
        try {
            object.put("didSurvey", didSurvey);
            object.put("onActive", onActive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    private static final String KEY_DID_SURVEY = "KEY_DID_SURVEY";

    @Override
    public boolean handleUrlLoad(WacWebViewContext ctx, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = BBSUrlUtils.parseUri(url);
        if (uri == null) {
            return false;
        }

        // Android returns false when the parameter is absent, "false" or "0" (case-insensitive),
        // and true for any other value. For example, "?didSurvey=1" yields true.
        boolean didSurvey = uri.getBooleanQueryParameter("didSurvey", false);
        // Every parsable URL overwrites the flag, so a later load without the parameter resets it
        // to false.
        ctx.getStore().put(KEY_DID_SURVEY, didSurvey);

        // Returns false on every path; the method only records state.
        return false;
    }
}
