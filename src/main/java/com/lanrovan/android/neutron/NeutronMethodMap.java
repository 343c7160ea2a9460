package com.lanrovan.android.neutron;

import com.lanrovan.android.neutron.exception.NeutronException;

import java.util.Map;

/**
 * Finds the proxy of a source URL: the route table gives its target code, and the generated table
 * NeutronManages gives the proxy of that code.
 */
public class NeutronMethodMap {
    private static final NeutronMethodMap instance = new NeutronMethodMap();

    private Map<?, ?> proxyMap;

    public static NeutronMethodMap getInstance() {
        return instance;
    }

    /**
     * Returns null when the source has no target code or the code has no proxy. NeutronManage
     * forwards a NeutronException as its error; building the table throws none.
     */
    public synchronized INeutronProxy getProxy(String source) throws NeutronException {
        if (proxyMap == null) {
            proxyMap = new NeutronManages().proxyMap;
        }
        final INeutronV2Proxy proxy = (INeutronV2Proxy) proxyMap.get(NeutronManage.getInstance().findTargetCode(source));
        return proxy == null ? null : proxy::execute;
    }
}
