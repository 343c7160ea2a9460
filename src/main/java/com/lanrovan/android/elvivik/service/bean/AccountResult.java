/*
 * Holds an account list and a separate accountNum count that nothing here keeps equal to the
 * list's size; toString prints both.
 */
package com.lanrovan.android.elvivik.service.bean;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class AccountResult {

    public int accountNum;

    /**
     * May be null; ServiceFragment.appendAddAccount treats null as an empty list.
     */
    public List<Account> accountList;

    @Override
    public String toString() {
        return "AccountResult{" +
                "accountNum=" + accountNum +
                ", accountList=" + accountList +
                '}';
    }
}
