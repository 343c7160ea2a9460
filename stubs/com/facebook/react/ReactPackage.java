/*
 * Stand-in for React Native (com.facebook.react), which can't run in this host: a package of
 * native modules offered to React Native.
 */
package com.facebook.react;

public interface ReactPackage {
}
