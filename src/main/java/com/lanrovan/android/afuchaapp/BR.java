/*
 * Empty holder class that declares no binding variable ids.
 */
package com.lanrovan.android.afuchaapp;

public class BR {
}
