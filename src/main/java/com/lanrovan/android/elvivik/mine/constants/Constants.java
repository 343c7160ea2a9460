/*
 * Declares an empty class whose name is registered in the constants-package WaxDim.
 */
package com.lanrovan.android.elvivik.mine.constants;

public class Constants {
}
