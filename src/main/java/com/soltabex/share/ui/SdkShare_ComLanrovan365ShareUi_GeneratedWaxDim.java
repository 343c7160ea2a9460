/*
 * Registers CustomProgressDialog, the only UI class here, with WaxDim under a WaxInfo named
 * "sdk-share".
 */
package com.soltabex.share.ui;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkShare_ComLanrovan365ShareUi_GeneratedWaxDim extends WaxDim {

    public SdkShare_ComLanrovan365ShareUi_GeneratedWaxDim() {
        // The argument 1 matches the single registration that follows.
        super.init(1);
        WaxInfo info = new WaxInfo("sdk-share", "1.0.5");
        registerWaxDim(CustomProgressDialog.class.getName(),info);
    }
}
