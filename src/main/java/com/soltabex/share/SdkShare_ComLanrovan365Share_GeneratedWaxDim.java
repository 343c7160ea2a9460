/*
 * Registers the thirteen classes of the share package with WaxDim, each under the same WaxInfo
 * built from the name "sdk-share" and its version string.
 */
package com.soltabex.share;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkShare_ComLanrovan365Share_GeneratedWaxDim extends WaxDim {

    public SdkShare_ComLanrovan365Share_GeneratedWaxDim() {
        // The argument 13 equals the number of registerWaxDim calls that follow, and init runs
        // before any of them.
        super.init(13);
        // This single WaxInfo instance is passed to every registration below.
        WaxInfo info = new WaxInfo("sdk-share", "1.0.5");
        registerWaxDim(AuthResult.class.getName(),info);
        registerWaxDim(AuthType.class.getName(),info);
        registerWaxDim(BuildConfig.class.getName(),info);
        registerWaxDim(GetMsgFromWexinListener.class.getName(),info);
        registerWaxDim(IAuthInfo.class.getName(),info);
        registerWaxDim(MiniExtraData.class.getName(),info);
        registerWaxDim(ShareController.class.getName(),info);
        registerWaxDim(ShareData.class.getName(),info);
        registerWaxDim(ShareJsonData.class.getName(),info);
        registerWaxDim(ShareListener.class.getName(),info);
        registerWaxDim(ShareSdkNeutronService.class.getName(),info);
        registerWaxDim(SubscribeToCallback.class.getName(),info);
        registerWaxDim(SubscribesManager.class.getName(),info);
    }
}
