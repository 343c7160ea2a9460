/*
 * Empty holder that declares no custom permissions.
 */
package com.lanrovan.android.afuchaapp;

public final class Manifest {
  public static final class permission {
  }
}
