package com.jalvotra.point.model;

/** One visit of an event code, for trackUniqueVisitors. */
public class UniqueVisitor {
    public String eventCode;
    public long eventTime;

    public UniqueVisitor(String eventCode, long eventTime) {
        this.eventCode = eventCode;
        this.eventTime = eventTime;
    }
}
