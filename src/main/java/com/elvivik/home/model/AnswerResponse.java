/*
 * Groups a session id, current and next step strings, and the Answer, Speech, Recommend and Extra
 * parts of one reply. HistoryMessage copies the last four parts but not the session or the steps.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

@Keep
public class AnswerResponse {

    public String session;
    public String currentStep;
    public String nextStep;
    public Answer answer;
    public Speech speech;
    public Recommend recommend;
    public Extra extra;

    @Override
    public String toString() {
        return "AnswerResponse{" +
                "session='" + session + '\'' +
                ", currentStep='" + currentStep + '\'' +
                ", nextStep='" + nextStep + '\'' +
                ", answer=" + answer +
                ", speech=" + speech +
                ", recommend=" + recommend +
                ", extra=" + extra +
                '}';
    }
}
