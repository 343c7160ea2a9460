package com.jalvotra.point.model;

/** The answer to a user action upload; responseCode 200 means the actions were stored. */
public class UserActionResponse {
    public Status status;

    public static class Status {
        public int responseCode;
        public String responseInfo;
    }
}
