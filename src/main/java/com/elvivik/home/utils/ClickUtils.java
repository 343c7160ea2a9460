/*
 * Flags taps that come within one second of the previous call, using one timestamp shared by all
 * callers.
 */
package com.elvivik.home.utils;

public class ClickUtils {
  private static long lastClickTime;

  public static boolean isFastClick() {
    long time = System.currentTimeMillis();
    // Every call resets the timestamp, including a call that counts as fast.
    boolean fastClick = time - lastClickTime < 1000;
    lastClickTime = time;
    return fastClick;
  }
}
