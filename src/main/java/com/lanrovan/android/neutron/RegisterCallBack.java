package com.lanrovan.android.neutron;

import com.lanrovan.android.neutron.router.IBundle;

/** Serves every route of one target type opened with open(). */
public interface RegisterCallBack {
    Object callback(IBundle bundle);
}
