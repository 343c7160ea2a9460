/*
 * Plain data holder for one route entry: its source and target with their types, plus the login
 * and auth requirements.
 */
package com.lanrovan.android.neutron.vo;

public class RouterInfo {

    public String source;
    public String sourceType;
    public String target;
    public String targetType;
    public boolean needLogin;
    public boolean needAuth;
    public String authAction;
    public String authType;

}
