/*
 * Empty class that declares no fields, methods or constructors.
 */
package com.lanrovan.android.bbs.lib.profession.base;

public class BBSBaseView {
}
