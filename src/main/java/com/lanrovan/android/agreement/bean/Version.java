/*
 * Plain bean holding one int version, which is zero until set.
 */
package com.lanrovan.android.agreement.bean;

public class Version {
    private int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
