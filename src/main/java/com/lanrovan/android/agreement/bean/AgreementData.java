/*
 * Plain bean holding a list of AgreementDetail; the getter returns the stored list, which is null
 * until set.
 */
package com.lanrovan.android.agreement.bean;

import java.util.List;

public class AgreementData {
    private List<AgreementDetail> agreements;

    public List<AgreementDetail> getAgreements() {
        return agreements;
    }

    public void setAgreements(List<AgreementDetail> agreements) {
        this.agreements = agreements;
    }
}
