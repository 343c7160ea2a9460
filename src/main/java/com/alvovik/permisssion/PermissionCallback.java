/*
 * Receives the outcome of a permission request: granted or denied.
 */
package com.alvovik.permisssion;

public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
