package com.lanrovan.android.bbs.lib.noprofession.system;

import android.app.Activity;

public class BBSActivityUtils {

    /** False for no activity or one already finishing or destroyed. */
    public static boolean canFinish(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
