/*
 * Stand-in for the maker's push SDK (com.lanrovan.android.pushsdk), which is not served: a
 * received push message, filled from its JSON payload.
 */
package com.lanrovan.android.pushsdk.data;

import java.io.Serializable;

public class PushMessage implements Serializable {
    private String uuid;
    private String title;
    private String content;
    private String url;
    /** 1 all alerts, 2 sound, 3 vibration, 4 lights, else none. */
    private int remindType;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getRemindType() {
        return remindType;
    }
}
