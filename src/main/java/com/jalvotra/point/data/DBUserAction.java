package com.jalvotra.point.data;

/** A user action in the action store; the newest (highest id) sorts first. */
public class DBUserAction implements Comparable<DBUserAction> {
    public long id;
    public String info;
    public long time;
    public String type;
    public String uid;

    @Override
    public int compareTo(DBUserAction other) {
        return Long.compare(other.id, id);
    }
}
