/*
 * Stand-in for the maker's web-view SDK (com.android.wacai.webview), which is not served:
 * the base of a lifecycle middleware. The app's only one overrides the create stage, so that is
 * the one stage here.
 */
package com.android.wacai.webview.middleware;

public abstract class LifeCycleMiddlewareAdapter implements IOnWebViewCreate {
}
