/*
 * Looks up a string resource through the SDK's shared context, so callers need no Context of their
 * own.
 */
package com.elvivik.home.utils;

import android.support.annotation.StringRes;

import com.lanrovan.lib.common.sdk.SDKManager;

public class ResourceUtils {

  public static String getString(@StringRes int resId) {
    return SDKManager.getInstance().getContext().getString(resId);
  }
}
