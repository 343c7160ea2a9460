/*
 * Registers the four avatar classes by fully qualified name with the WaxDim base, pairing each
 * with one WaxInfo instance that all four registrations share.
 */
package com.lanrovan.android.bbs.lib.profession.avatar;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkBbs2_ComLanrovanAndroidBbsLibProfessionAvatar_GeneratedWaxDim extends WaxDim {
    public SdkBbs2_ComLanrovanAndroidBbsLibProfessionAvatar_GeneratedWaxDim() {
        // The count passed here equals the number of registerWaxDim calls below.
        super.init(4);
        WaxInfo waxInfo = new WaxInfo("sdk-bbs2", "9.2.0");
        registerWaxDim(BBSAvatarUploader.class.getName(), waxInfo);
        registerWaxDim(BBSAvatarUtils.class.getName(), waxInfo);
        registerWaxDim(BBSCropActivity.class.getName(), waxInfo);
        registerWaxDim(BBSCropGallery.class.getName(), waxInfo);
    }
}
