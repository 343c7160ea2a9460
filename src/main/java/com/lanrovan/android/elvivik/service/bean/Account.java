package com.lanrovan.android.elvivik.service.bean;

import android.support.annotation.Keep;

/**
 * One account card; accountType tells a social-security account from the add card.
 */
@Keep
public class Account {
    public String accountType;
    public String linkUrl;
    public String name;
    public String organizationName;
    public String status;
    public String latestDate;

    public boolean isShebaoType() {
        return AccountType.parseType(this) == AccountType.SHEBAO_TYPE;
    }

    public boolean isAddShebaoType() {
        return AccountType.parseType(this) == AccountType.ADD_SHEBAO_TYPE;
    }
}
