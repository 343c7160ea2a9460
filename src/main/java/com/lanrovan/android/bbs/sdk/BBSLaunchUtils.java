/*
 * Opens forum pages through the Neutron starter of the given activity.
 */
package com.lanrovan.android.bbs.sdk;

import android.app.Activity;
import android.net.Uri;

import com.lanrovan.android.neutronbridge.NeutronProviders;

public class BBSLaunchUtils {

    /** Opens the reply page of a thread. */
    public static void launchReply(Activity activity, String tid) {
        // Uri.encode keeps a tid that holds & or = from breaking the query; no callback is given,
        // so no result comes back.
        NeutronProviders.getStarter(activity).start("nt://sdk-bbs2/post-reply?tid=" + Uri.encode(tid), activity, null);
    }
}
