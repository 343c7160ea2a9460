/*
 * Static helpers that read the current route config and the auth configs held by
 * AuthConfigManager. getRouterInfo returns a route's flags, and getAuthData combines the
 * page-to-subject map with the user's states into an AuthData.
 */
package com.lanrovan.android.auth.util;

import com.lanrovan.android.auth.AuthConfigManager;
import com.lanrovan.android.auth.data.AuthData;
import com.lanrovan.android.auth.data.AuthState;
import com.lanrovan.android.auth.data.WaxToSubject;
import com.lanrovan.android.neutron.NeutronConfigManage;
import com.lanrovan.android.neutron.vo.NeutronConfig;
import com.lanrovan.android.neutron.vo.RouterInfo;

public class AuthUtil {

    /** The page's subject from waxToBid, then the user's authorization of that subject. */
    public static AuthData getAuthData(String bundleName, String pageName) {
        WaxToSubject waxToSubject = AuthConfigManager.getInstance().getWaxToSubject();
        AuthState authState = AuthConfigManager.getInstance().getAuthState();
        // Any missing link falls back to defaults: no subject sets outOfRange, and no state leaves
        // authorized false and authState 0. For example, subject "s1" with states {s1:1} gives
        // outOfRange false, authorized true and authState 1.
        String subject = waxToSubject == null ? null : waxToSubject.getSubject(bundleName, pageName);
        Integer state = authState == null ? null : authState.getState(subject);
        AuthData authData = new AuthData();
        authData.outOfRange = subject == null;
        authData.authorized = state != null;
        authData.authState = state == null ? 0 : state;
        return authData;
    }

    /** The route table's row of a source (nt://module/page): its needLogin and needAuth flags. */
    public static RouterInfo getRouterInfo(String source) {
        NeutronConfig config = NeutronConfigManage.getInstance().getConfig();
        return config == null ? null : config.getRouter().getRouterInfo(source);
    }
}
