/*
 * Registers the class names of five bean types (Account, AccountResult, AccountType, Commercial,
 * Service) with registerWaxDim, all sharing one WaxInfo built from an SDK name and version string,
 * after calling init(5), whose argument matches the count registered.
 */
package com.lanrovan.android.elvivik.service.bean;

import android.support.annotation.Keep;

import com.lanrovan.android.configsdk.vo.WaxInfo;
import com.lanrovan.android.configsdk.waxdim.WaxDim;

@Keep
public class AElvivikServiceSdk_ComLanrovanAndroidElvivikServiceBean_GeneratedWaxDim  extends WaxDim {

    public AElvivikServiceSdk_ComLanrovanAndroidElvivikServiceBean_GeneratedWaxDim() {
        super.init(5);
        WaxInfo waxInfo = new WaxInfo("a-elvivik-service-sdk", "1.3.9");
        registerWaxDim(Account.class.getName(), waxInfo);
        registerWaxDim(AccountResult.class.getName(), waxInfo);
        registerWaxDim(AccountType.class.getName(), waxInfo);
        registerWaxDim(Commercial.class.getName(), waxInfo);
        registerWaxDim(Service.class.getName(), waxInfo);
    }
}
