/*
 * On web view creation, installs a SocialLoadingProgressBar as the host's progress view unless the
 * URL asks to hide progress or the host activity is no longer alive. The chain is always advanced.
 */
package com.lanrovan.android.afuchaapp.middleware;

import android.app.Activity;

import com.android.wacai.webview.WacWebViewContext;
import com.android.wacai.webview.middleware.IOnWebViewCreate;
import com.android.wacai.webview.middleware.Next;
import com.android.wacai.webview.middleware.Stop;
import com.lanrovan.android.socialsecurity.support.nativeutils.utils.ActivityUtils;
import com.lanrovan.android.socialsecurity.support.nativeutils.utils.UriUtil;

public class LoadingProgressBarMiddleWare implements IOnWebViewCreate {

    @Override
    public void onWebViewCreate(WacWebViewContext context, Stop stop, Next next) {
        if (!UriUtil.isHideProgress(context.getWebView().getOriginalUrl())) {
            Activity activity = context.getHost().getActivity();
            // Building the view inflates a layout from the activity, so it is skipped for an
            // activity that is not alive.
            if (ActivityUtils.isAlive(activity)) {
                SocialLoadingProgressBar progressBar = new SocialLoadingProgressBar(activity);
                context.getHost().setProgressView(progressBar);
            }
        }
        next.next();
    }

}
