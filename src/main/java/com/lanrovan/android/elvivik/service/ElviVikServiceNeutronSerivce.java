/*
 * Exposes a page factory under a neutron @Target key, and each call to getServiceFragment returns
 * a new ServiceFragment. @Keep stops code shrinking from removing or renaming the class.
 */
package com.lanrovan.android.elvivik.service;

import android.app.Activity;
import android.support.annotation.Keep;
import android.support.v4.app.Fragment;

import com.lanrovan.android.elvivik.service.fragment.ServiceFragment;
import com.lanrovan.android.neutron.annotation.Target;
import com.lanrovan.android.neutron.router.INeutronCallBack;

@Keep
public class ElviVikServiceNeutronSerivce {
    @Target("a-elvivik-service-sdk_service_page_1566814960865_1")
    public Fragment getServiceFragment(Activity activity, String data, INeutronCallBack callBack) {
        return new ServiceFragment();
    }
}
