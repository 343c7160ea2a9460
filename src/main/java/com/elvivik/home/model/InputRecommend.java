/*
 * Holds one list of recommended input strings behind a getter and setter. The list is stored and
 * returned as the same reference, and it stays null until setEsRecommend is called.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class InputRecommend {

    // ---------------------- field BEGIN ---------------------

    private List<String> esRecommend;

    // ---------------------- fields END ----------------------

    // ----------------------- gets BEGIN ---------------------

    public List<String> getEsRecommend() {
        return esRecommend;
    }

    // ---------------------- gets END ------------------------

    // ----------------------- sets BEGIN ---------------------

    public void setEsRecommend(List<String> esRecommend) {
        this.esRecommend = esRecommend;
    }

    // ---------------------- sets END ------------------------
}
