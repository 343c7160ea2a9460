/*
 * Pairs a slogan with a list of RecommendDetail items; toString prints the list using each item's
 * own toString.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class Recommend {

    public String recommendSlogan;
    public List<RecommendDetail> recommendDetail;

    @Override
    public String toString() {
        return "Recommend{" +
                "recommendSlogan='" + recommendSlogan + '\'' +
                ", recommendDetail=" + recommendDetail +
                '}';
    }
}
