/*
 * One agreement in AgreementBean's list, holding its name and URL; @Keep stops shrinking from
 * renaming the fields.
 */
package com.lanrovan.android.elvivik.login.bean;

import android.support.annotation.Keep;

@Keep
public class Agreement {
    private String agreementName;
    private String agreementUrl;

    public String getAgreementName() {
        return agreementName;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }
}
