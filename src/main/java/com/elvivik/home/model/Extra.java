/*
 * Holds two nullable string lists; HistoryMessage nulls speechLabel when storing a reply.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class Extra {

    public List<String> speechLabel;
    public List<String> speechSlogan;
}
