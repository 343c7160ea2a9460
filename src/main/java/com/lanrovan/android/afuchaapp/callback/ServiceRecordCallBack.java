/*
 * One-method callback interface; onRecordDone takes no arguments and returns nothing.
 */
package com.lanrovan.android.afuchaapp.callback;

public interface ServiceRecordCallBack {
	void onRecordDone();
}
