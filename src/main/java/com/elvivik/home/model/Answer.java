/*
 * Data holder pairing an integer answer type with a text context; toString prints both fields.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

@Keep
public class Answer {

    public int answerType;
    public String context;

    @Override
    public String toString() {
        return "Answer{" +
                "answerType=" + answerType +
                ", context='" + context + '\'' +
                '}';
    }
}
