package com.lanrovan.android.neutron;

import com.lanrovan.android.neutron.router.IBundle;

/** One entry of NeutronManages: calls the service method of one target code. */
public interface INeutronV2Proxy {
    Object execute(IBundle bundle);
}
