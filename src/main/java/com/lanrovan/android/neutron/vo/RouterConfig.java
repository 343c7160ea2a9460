package com.lanrovan.android.neutron.vo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The route table: one RouterInfo row per source URL (scheme://host/path). */
public class RouterConfig {
    private final Map<String, RouterInfo> rows = new HashMap<>();

    public RouterConfig(List<RouterInfo> routerInfos) {
        for (RouterInfo info : routerInfos) {
            rows.put(info.source, info);
        }
    }

    /** The row of a source, or null; the lifecycle gates read needLogin / needAuth from it. */
    public RouterInfo getRouterInfo(String source) {
        return rows.get(source);
    }

    public String getTargetCode(String source) {
        RouterInfo info = getRouterInfo(source);
        return info == null ? null : info.target;
    }

    public String getTargetType(String source) {
        RouterInfo info = getRouterInfo(source);
        return info == null ? null : info.targetType;
    }
}
