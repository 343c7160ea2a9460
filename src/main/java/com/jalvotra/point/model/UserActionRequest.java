package com.jalvotra.point.model;

import com.jalvotra.point.model.vo.UserActionLog;

import java.util.List;

/** The body of a user action upload, sent as MessagePack. */
public class UserActionRequest {
    public List<UserActionLog> logs;
}
