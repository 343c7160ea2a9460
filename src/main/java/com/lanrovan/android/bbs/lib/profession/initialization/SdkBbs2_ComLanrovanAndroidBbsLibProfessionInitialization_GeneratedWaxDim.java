/*
 * Registers the two initialization classes, including BBSLibSdkLauncher, by fully qualified name
 * with the WaxDim base, using one shared WaxInfo.
 */
package com.lanrovan.android.bbs.lib.profession.initialization;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsLibProfessionInitialization_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsLibProfessionInitialization_GeneratedWaxDim() {
        // 2 matches the two registrations.
        super.init(2);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSLibActivityLifecycleCallbacks.class.getName(), waxInfo);
        registerWaxDim(BBSLibSdkLauncher.class.getName(), waxInfo);
    }
}
