/*
 * A Neutron route service that opens the feedback page. The @Target code binds jumpToEvaluate to
 * its route. The method parses the route's query, takes relativePath from it and starts
 * FeedbackActivity with that path as an extra.
 */
package com.lanrovan.android.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Keep;

import com.lanrovan.android.nativeqs.NativeQS;
import com.lanrovan.android.nativeqs.ParseException;
import com.lanrovan.android.neutron.annotation.Target;
import com.lanrovan.android.neutron.router.ErrorInfo;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;

@Keep
public class SocialSecurityEvaluateNeutronService {

    /** Opens the feedback page, which posts to the relativePath of the route's query. */
    @Target("ss-feedback-sdk_feed-back_1534390152434_1")
    public void jumpToEvaluate(Activity activity, String params, INeutronCallBack callBack) {
        try {
            String relativePath = NativeQS.parse(params).optString("relativePath");
            activity.startActivity(new Intent(activity, FeedbackActivity.class)
                    .putExtra(FeedbackActivity.EXTRA_RELATIVE_PATH, relativePath));
        } catch (ParseException e) {
            // Only a query that fails to parse reaches the callback, as a URL parameter error;
            // opening the page is not reported.
            callBack.onError(new NeutronError(ErrorInfo.URL_PARAMETER_ERROR.getCode(), e.getMessage()));
        }
    }
}
