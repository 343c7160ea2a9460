/*
 * Stand-in for react-native-toast's Android package (com.remobile.toast), which is not served:
 * the package that gives React Native pages native toasts.
 */
package com.remobile.toast;

import com.facebook.react.ReactPackage;

public class RCTToastPackage implements ReactPackage {
}
