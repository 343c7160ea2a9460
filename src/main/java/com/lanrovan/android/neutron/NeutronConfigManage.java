package com.lanrovan.android.neutron;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanrovan.android.neutron.Rewrite.RewriteRule;
import com.lanrovan.android.neutron.utils.FileUtils;
import com.lanrovan.android.neutron.vo.NeutronConfig;
import com.lanrovan.android.neutron.vo.RewriteConfig;
import com.lanrovan.android.neutron.vo.RouterConfig;
import com.lanrovan.android.neutron.vo.RouterInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holds the router config: {"router": [RouterInfo rows], "rewrite": [RewriteRule]}. It comes from
 * the router file that rewriteRouter wrote, else from the table shipped with the app.
 */
public class NeutronConfigManage {
    private static final String SHIPPED_ROUTER = "neutron_router.json";
    private static final NeutronConfigManage instance = new NeutronConfigManage();

    private volatile NeutronConfig config;

    public static NeutronConfigManage getInstance() {
        return instance;
    }

    /** Null until loadConfig or updateConfig has run. */
    public NeutronConfig getConfig() {
        return config;
    }

    public void loadConfig() throws IOException {
        File routerFile = FileUtils.getRouterFile();
        InputStream in = routerFile.exists() ? new FileInputStream(routerFile)
                : NeutronConfigManage.class.getResourceAsStream(SHIPPED_ROUTER);
        updateConfig(FileUtils.readText(in));
    }

    /** Replaces the whole config; rewrite rules keep their order. */
    public void updateConfig(String json) {
        JSONObject object = JSON.parseObject(json);
        RewriteConfig rewrite = new RewriteConfig();
        for (RewriteRule rule : rows(object.getJSONArray("rewrite"), RewriteRule.class)) {
            rewrite.putRewrite(rule);
        }
        config = new NeutronConfig(new RouterConfig(rows(object.getJSONArray("router"), RouterInfo.class)), rewrite);
    }

    private static <T> List<T> rows(JSONArray array, Class<T> type) {
        return array == null ? Collections.<T>emptyList() : array.toJavaList(type);
    }
}
