/*
 * Response body of the service-record request in ServiceFragment, with fields read through getters
 * and set through setters. commercial can be null, and hasSSAccount decides whether account cards
 * are requested.
 */
package com.lanrovan.android.elvivik.service.bean;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class Service {

    ArrayList<Commercial> commercial;
    String tip;
    boolean hasSSAccount;

    public ArrayList<Commercial> getCommercial() {
        return commercial;
    }

    public void setCommercial(ArrayList<Commercial> commercial) {
        this.commercial = commercial;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isHasSSAccount() {
        return hasSSAccount;
    }

    public void setHasSSAccount(boolean hasSSAccount) {
        this.hasSSAccount = hasSSAccount;
    }
}
