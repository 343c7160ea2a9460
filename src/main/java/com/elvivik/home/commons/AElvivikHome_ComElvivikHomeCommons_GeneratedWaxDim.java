/*
 * Registers the four shared helper types of the commons package with the WaxDim base under one
 * WaxInfo: the image loader, the subscriber, the style and the view holder. The init call receives
 * 4, equal to the registrations that follow.
 */
package com.elvivik.home.commons;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikHome_ComElvivikHomeCommons_GeneratedWaxDim extends WaxDim {
    public AElvivikHome_ComElvivikHomeCommons_GeneratedWaxDim() {
        super.init(4);

        WaxInfo waxInfo = new WaxInfo("a-elvivik-home", "1.0.29");
        registerWaxDim(com.elvivik.home.commons.ImageLoader.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.commons.SimpleSubscriber.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.commons.Style.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.commons.ViewHolder.class.getName(), waxInfo);
    }
}
