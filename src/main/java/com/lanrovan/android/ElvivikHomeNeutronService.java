package com.lanrovan.android;

import android.app.Activity;
import android.support.annotation.Keep;
import android.support.v4.app.Fragment;

import com.elvivik.home.fragment.ElvivikHomeFragment;
import com.lanrovan.android.neutron.annotation.Target;
import com.lanrovan.android.neutron.router.INeutronCallBack;

@Keep
public class ElvivikHomeNeutronService {

    /**
     * The router target ignores the activity, path and callback, and every call returns
     * ElvivikHomeFragment.newInstance().
     */
    @Target("a-elvivik-home_message_tab_1567650722177_1")
    public Fragment getElvivikHomeFragment(final Activity context, String path, INeutronCallBack callBack) {
        return ElvivikHomeFragment.newInstance();
    }

}
