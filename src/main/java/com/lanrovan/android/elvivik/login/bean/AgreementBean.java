package com.lanrovan.android.elvivik.login.bean;

import android.support.annotation.Keep;

import java.util.ArrayList;

/**
 * The agreements shown on the login page; focus asks for the box to start ticked.
 */
@Keep
public class AgreementBean {
    private ArrayList<Agreement> agreements;
    private boolean focus;

    public ArrayList<Agreement> getAgreements() {
        return agreements;
    }

    public boolean isFocus() {
        return focus;
    }
}
