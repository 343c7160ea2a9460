/*
 * Declares the class only; it has no fields or methods.
 */
package com.lanrovan.android.bbs.sdk.webview;

public class BBSHideBackIconMiddleWare {
}
