package com.elvivik.home.model;

import android.support.annotation.Keep;

/**
 * A tapped link or tool: its URL, and for a tool its id (0 for none) and code.
 */
@Keep
public class Service {

    public int id;
    public String url;
    public String code;

    public Service(String url) {
        this.url = url;
    }

    public Service(int id, String url, String code) {
        this.id = id;
        this.url = url;
        this.code = code;
    }
}
