package com.lanrovan.android.neutron;

import com.lanrovan.android.neutron.router.IBundle;

/** Runs the target of one source URL; the result is an Intent, a Fragment or null. */
public interface INeutronProxy {
    Object invoke(IBundle bundle);
}
