/*
 * Stand-in for the maker's hot-patch SDK (com.lanrovan.android.hotpatch), which is not served:
 * the app's base ApplicationLike.
 */
package com.lanrovan.android.hotpatch;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;

public class WCTinkerApplicationLike extends ApplicationLike {
    public WCTinkerApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                   long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }
}
