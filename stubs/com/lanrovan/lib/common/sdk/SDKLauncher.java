/*
 * Stand-in for the maker's common SDK (com.lanrovan.lib.common.sdk), which is not served:
 * an SDK's entry point, created by SDKManager.launch from its class.
 */
package com.lanrovan.lib.common.sdk;

public interface SDKLauncher {
    HostLifecycleCallback getHostLifecycleCallback();
}
