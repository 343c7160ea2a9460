/*
 * Registers the fully qualified names of three callback-package types with the WaxDim base class.
 * Each one is tagged with a single shared WaxInfo built from a module name and version string.
 */
package com.elvivik.home.messages.callback;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

/**
 * Registers the providers of this package with the WaxDim config SDK.
 */
@Keep
public class AElvivikHome_ComElvivikHomeMessagesCallback_GeneratedWaxDim extends WaxDim
{

    public AElvivikHome_ComElvivikHomeMessagesCallback_GeneratedWaxDim()
    {
        // The argument 3 equals the number of registerWaxDim calls below.
        super.init(3);
        WaxInfo waxInfo = new WaxInfo("a-elvivik-home", "1.0.29");
        registerWaxDim(com.elvivik.home.messages.callback.CallbackManager.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.messages.callback.IMessageCallback.class.getName(), waxInfo);
        registerWaxDim(com.elvivik.home.messages.callback.IServiceCallback.class.getName(), waxInfo);
    }
}
