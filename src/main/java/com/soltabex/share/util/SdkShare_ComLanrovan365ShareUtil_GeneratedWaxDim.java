/*
 * Registers the four utility classes with WaxDim, all sharing one WaxInfo named "sdk-share".
 */
package com.soltabex.share.util;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkShare_ComLanrovan365ShareUtil_GeneratedWaxDim extends WaxDim {

    public SdkShare_ComLanrovan365ShareUtil_GeneratedWaxDim() {
        // The argument 4 equals the count of registerWaxDim calls below, and init is called before
        // any of them.
        super.init(4);
        WaxInfo info = new WaxInfo("sdk-share", "1.0.5");
        registerWaxDim(AuthInfoRegister.class.getName(),info);
        registerWaxDim(Helper.class.getName(),info);
        registerWaxDim(MD5.class.getName(),info);
        registerWaxDim(NeutronUtils.class.getName(),info);
    }
}
