/*
 * Empty holder class; it declares no fields or methods at all.
 */
package com.lanrovan.android.afuchaapp.constant;

public class StorageConstants {
}
