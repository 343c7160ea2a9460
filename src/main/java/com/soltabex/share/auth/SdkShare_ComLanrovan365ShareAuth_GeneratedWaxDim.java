/*
 * Registers the nine authentication classes for QQ, QZone, Sina Weibo and WeiXin with WaxDim, all
 * under one WaxInfo named "sdk-share".
 */
package com.soltabex.share.auth;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class SdkShare_ComLanrovan365ShareAuth_GeneratedWaxDim extends WaxDim {

    public SdkShare_ComLanrovan365ShareAuth_GeneratedWaxDim() {
        // The argument 9 equals the count of registerWaxDim calls that follow, and init is called
        // before them.
        super.init(9);
        WaxInfo info = new WaxInfo("sdk-share", "1.0.5");
        registerWaxDim(AuthBase.class.getName(),info);
        registerWaxDim(BaseQQ.class.getName(),info);
        registerWaxDim(BaseWeiXinShare.class.getName(),info);
        registerWaxDim(IAuth.class.getName(),info);
        registerWaxDim(QQ.class.getName(),info);
        registerWaxDim(QZone.class.getName(),info);
        registerWaxDim(SinaWeibo.class.getName(),info);
        registerWaxDim(WeiXin.class.getName(),info);
        registerWaxDim(WeiXinCircle.class.getName(),info);
    }
}
