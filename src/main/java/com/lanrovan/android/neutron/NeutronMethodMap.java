package com.lanrovan.android.neutron;

import com.lanrovan.android.neutron.exception.NeutronException;
import com.lanrovan.android.neutron.router.ErrorInfo;
import com.lanrovan.android.neutron.router.NeutronError;

import java.util.Map;

/**
 * Finds the proxy of a source URL: the route table gives its target code, and the generated table
 * NeutronManages gives the proxy of that code.
 */
public class NeutronMethodMap {
    private static final String PROXY_TABLE = "com.lanrovan.android.neutron.NeutronManages";
    private static final NeutronMethodMap instance = new NeutronMethodMap();

    private Map<?, ?> proxyMap;

    public static NeutronMethodMap getInstance() {
        return instance;
    }

    /** Returns null when the source has no target code or the code has no proxy. */
    public synchronized INeutronProxy getProxy(String source) throws NeutronException {
        if (proxyMap == null) {
            proxyMap = loadProxyMap();
        }
        final INeutronV2Proxy proxy = (INeutronV2Proxy) proxyMap.get(NeutronManage.getInstance().findTargetCode(source));
        return proxy == null ? null : proxy::execute;
    }

    // The table is generated from the services' @Target methods, so it is created by its name.
    private static Map<?, ?> loadProxyMap() throws NeutronException {
        try {
            Object table = Class.forName(PROXY_TABLE).newInstance();
            return (Map<?, ?>) table.getClass().getField("proxyMap").get(table);
        } catch (ReflectiveOperationException e) {
            throw new NeutronException(new NeutronError(ErrorInfo.TARGET_NOT_IMPLEMENT.getCode(), ErrorInfo.TARGET_NOT_IMPLEMENT.getMessage()));
        }
    }
}
