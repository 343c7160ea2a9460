/*
 * Stand-in for the maker's remote config and task service, Trinity (com.lanrovan.android.trinity*),
 * which is not served: readies the service with the backend the app is set to (the stored KEY_URL).
 */
package com.lanrovan.android.trinityinit;

import com.lanrovan.android.dj.storage.DJStorageSDK;
import com.lanrovan.android.trinitymanage.TrinityManage;

public class TrinityInit {
    public static void init() {
        TrinityManage.getInstance().setBaseUrl(DJStorageSDK.getString("KEY_URL"));
    }
}
