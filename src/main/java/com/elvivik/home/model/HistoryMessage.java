/*
 * Stores one chat history entry, either the user's query or the parts of an AnswerResponse. It can
 * rebuild an AnswerResponse from those stored parts.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

@Keep
public class HistoryMessage {

    public String query;
    public Answer answer;
    public Speech speech;
    public Recommend recommend;
    public Extra extra;

    public HistoryMessage(String query) {
        this.query = query;
    }

    /**
     * Copies references, not objects, so the label clearing below also changes the Speech and
     * Extra inside the passed AnswerResponse. A null argument throws NullPointerException.
     */
    public HistoryMessage(AnswerResponse answer) {
        this.answer = answer.answer;
        this.speech = answer.speech;
        this.recommend = answer.recommend;
        this.extra = answer.extra;

        if (speech != null)
            speech.speechLabel = null;

        if (extra != null)
            extra.speechLabel = null;
    }

    /**
     * The rebuilt response leaves session, currentStep and nextStep null, because HistoryMessage
     * never stores them.
     */
    public AnswerResponse getAnswerResponse() {
        AnswerResponse answer = new AnswerResponse();
        answer.answer = this.answer;
        answer.speech = this.speech;
        answer.recommend = this.recommend;
        answer.extra = this.extra;
        return answer;
    }

    @Override
    public String toString() {
        return "AnonymousMessage{" +
                "query='" + query + '\'' +
                ", answer=" + answer +
                ", speech=" + speech +
                ", recommend=" + recommend +
                ", extra=" + extra +
                '}';
    }

}
