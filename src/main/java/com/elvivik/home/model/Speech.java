/*
 * Holds slogan and label string lists; HistoryMessage sets speechLabel to null when it stores a
 * reply.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class Speech {

    public List<String> speechSlogan;
    public List<String> speechLabel;

    @Override
    public String toString() {
        return "Speech{" +
                "speechSlogan=" + speechSlogan +
                ", speechLabel=" + speechLabel +
                '}';
    }
}
