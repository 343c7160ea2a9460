/*
 * Declares the class only; it has no fields or methods.
 */
package com.lanrovan.android.bbs.sdk;

public class BBSNeutronLaunchUtils {
}
