/*
 * Stand-in for the maker's sign-in SDK (com.lanrovan.android.loginregistersdk), which is not
 * served: its launcher. The plain sign-in stand-in needs no host events.
 */
package com.lanrovan.android.loginregistersdk;

import com.lanrovan.lib.common.sdk.HostLifecycleCallback;
import com.lanrovan.lib.common.sdk.SDKLauncher;

public class UserCenterLauncher implements SDKLauncher {
    @Override
    public HostLifecycleCallback getHostLifecycleCallback() {
        return null;
    }
}
