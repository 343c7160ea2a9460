/*
 * Permissions LaunchActivity requires before it moves on; the array holds only READ_PHONE_STATE.
 */
package com.lanrovan.android.afuchaapp.constant;

import android.Manifest;

public class Constants {
	public static final String[] REQUIRED_PERMISSIONS = new String[]{ Manifest.permission.READ_PHONE_STATE};
}
