/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.lanrovan.android.socialsecurity.support.nativeutils.utils;

public class LocationUtil {
}
