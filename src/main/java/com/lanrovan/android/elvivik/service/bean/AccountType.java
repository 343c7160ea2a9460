/*
 * Maps an Account's accountType string to one of two constants, each carrying the string it is
 * matched against.
 */
package com.lanrovan.android.elvivik.service.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

@Keep
public enum AccountType {
    SHEBAO_TYPE("shebao"),
    ADD_SHEBAO_TYPE("add_shebao");

    private String mType;

    AccountType(String type) {
        this.mType = type;
    }

    public String getType() {
        return mType;
    }

    /**
     * 获取Account类型
     * @param account
     * @return null: data error; SHEBAO:社保
     */
    public static AccountType parseType(Account account) {
        // Returns null for a null account or an empty type. Only an exact "add_shebao" gives
        // ADD_SHEBAO_TYPE; any other non-empty string, for example "shebao" or "xyz", falls
        // through to SHEBAO_TYPE.
        if(account == null) {
            return null;
        }
        if(TextUtils.isEmpty(account.accountType)) {
            return null;
        }

        if(ADD_SHEBAO_TYPE.getType().equals(account.accountType)) {
            return ADD_SHEBAO_TYPE;
        }

        return SHEBAO_TYPE;
    }
}
