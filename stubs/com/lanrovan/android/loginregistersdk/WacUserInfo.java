/*
 * Stand-in for the maker's sign-in SDK (com.lanrovan.android.loginregistersdk), which is not
 * served: the signed-in user.
 */
package com.lanrovan.android.loginregistersdk;

public class WacUserInfo {
    private final long uid;
    private final String nickName;
    private final String mobile;

    public WacUserInfo(long uid, String nickName, String mobile) {
        this.uid = uid;
        this.nickName = nickName;
        this.mobile = mobile;
    }

    public long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }
}
