package com.elvivik.home.model;

import android.support.annotation.Keep;

/**
 * One entry of a function panel tab: a tool (link and code in type) or a question (title).
 */
@Keep
public class ServiceToolItemContent {

    private int id;
    private String title;
    private String link;
    private String type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }
}
