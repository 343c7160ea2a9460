/*
 * Plain bean whose only state is one AgreementData, held in data.
 */
package com.lanrovan.android.agreement.bean;

public class AgreementBean {
    private AgreementData data;

    public AgreementData getData() {
        return data;
    }

    public void setData(AgreementData data) {
        this.data = data;
    }
}
