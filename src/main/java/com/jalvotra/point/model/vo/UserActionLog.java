package com.jalvotra.point.model.vo;

/** One stored user action as it is uploaded. */
public class UserActionLog {
    public String info;
    public long time;
    public String type;
    public String uid;
}
