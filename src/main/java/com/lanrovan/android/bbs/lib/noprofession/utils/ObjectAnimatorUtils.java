/*
 * Empty class that declares no fields, methods or constructors.
 */
package com.lanrovan.android.bbs.lib.noprofession.utils;

public class ObjectAnimatorUtils {
}
