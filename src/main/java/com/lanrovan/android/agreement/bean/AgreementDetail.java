/*
 * Plain bean pairing an agreement type string with an offline path string. Each is null until its
 * setter runs, and neither value is checked.
 */
package com.lanrovan.android.agreement.bean;

public class AgreementDetail {
    private String agreementType;
    private String offlinePath;

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public String getOfflinePath() {
        return offlinePath;
    }

    public void setOfflinePath(String offlinePath) {
        this.offlinePath = offlinePath;
    }
}
