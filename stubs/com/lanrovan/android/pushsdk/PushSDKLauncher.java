/*
 * Stand-in for the maker's push SDK (com.lanrovan.android.pushsdk), which is not served: its
 * launcher. The plain push stand-in needs no host events.
 */
package com.lanrovan.android.pushsdk;

import com.lanrovan.lib.common.sdk.HostLifecycleCallback;
import com.lanrovan.lib.common.sdk.SDKLauncher;

public class PushSDKLauncher implements SDKLauncher {
    @Override
    public HostLifecycleCallback getHostLifecycleCallback() {
        return null;
    }
}
