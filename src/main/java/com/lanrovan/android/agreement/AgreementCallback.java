package com.lanrovan.android.agreement;

/**
 * The answer of checkAgreementVersion: whether the privacy dialog should be shown.
 */
public interface AgreementCallback {
    void onShouldShow();

    void onShouldNotShow();
}
