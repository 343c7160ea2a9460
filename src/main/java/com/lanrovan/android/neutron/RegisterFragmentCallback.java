package com.lanrovan.android.neutron;

import com.lanrovan.android.neutron.router.IBundle;

/** Serves every route of one target type opened with openFragment(). */
public interface RegisterFragmentCallback {
    Object callback(IBundle bundle);
}
