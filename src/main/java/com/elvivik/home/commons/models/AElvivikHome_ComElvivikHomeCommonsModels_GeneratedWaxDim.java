/*
 * Registers the class names of IMessage, IUser and MessageContentType with the WaxDim base, all
 * tagged with one shared WaxInfo holding a module name and version string; init receives 3, the
 * number of names registered.
 */
package com.elvivik.home.commons.models;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikHome_ComElvivikHomeCommonsModels_GeneratedWaxDim extends WaxDim {
    public AElvivikHome_ComElvivikHomeCommonsModels_GeneratedWaxDim() {
        super.init(3);
        WaxInfo waxInfo = new WaxInfo("a-elvivik-home","1.0.29");
        registerWaxDim(IMessage.class.getName(),waxInfo);
        registerWaxDim(IUser.class.getName(),waxInfo);
        registerWaxDim(MessageContentType.class.getName(),waxInfo);
    }
}
