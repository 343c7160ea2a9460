/*
 * Declares an empty public class named Header, with no fields or methods.
 */
package com.lanrovan.android.afuchaapp.utils;

public class Header {
}
