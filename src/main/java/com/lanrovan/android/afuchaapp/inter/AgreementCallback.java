/*
 * One-method callback interface; onAgreed takes no arguments and returns nothing.
 */
package com.lanrovan.android.afuchaapp.inter;

public interface AgreementCallback {
	void onAgreed();
}
