/*
 * History entry keeping a query and its answer as plain strings.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

@Keep
public class HistoryMessage2 {

    public String query;
    public String answer;

}
