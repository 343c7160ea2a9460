/*
 * Reports page starts and ends for activities whose class lives under com.lanrovan.android.bbs,
 * keyed by the class's simple name. Resume starts a page and pause ends it, so each stretch in the
 * foreground is bracketed by one start and one end. The other lifecycle events do nothing.
 */
package com.lanrovan.android.bbs.lib.profession.initialization;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalvotra.point.page.ViewPage;

/**
 * Counts the views of the forum's own pages, as React Native pages count theirs.
 */
public class BBSLibActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String BBS_PACKAGE = "com.lanrovan.android.bbs.";

    @Override
    public void onActivityResumed(Activity activity) {
        // The prefix test is on the runtime class's full name, so a subclass declared in another
        // package is not counted even if it extends a forum page.
        if (activity.getClass().getName().startsWith(BBS_PACKAGE)) {
            ViewPage.onPageStart(activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.getClass().getName().startsWith(BBS_PACKAGE)) {
            ViewPage.onPageEnd(activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
