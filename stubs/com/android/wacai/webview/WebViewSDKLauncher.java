/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * the SDK's launcher. Its pages need nothing from the host's events, so it has no callback.
 */
package com.android.wacai.webview;

import com.lanrovan.lib.common.sdk.HostLifecycleCallback;
import com.lanrovan.lib.common.sdk.SDKLauncher;

public class WebViewSDKLauncher implements SDKLauncher {
    @Override
    public HostLifecycleCallback getHostLifecycleCallback() {
        return null;
    }
}
