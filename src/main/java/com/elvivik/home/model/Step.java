/*
 * Enumerates conversation steps, each carrying a lowercase string returned by getStep; for
 * example, AIML gives "aiml".
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

@Keep
public enum Step {
    GREETING("greeting"),// 欢迎
    ASK("ask"),// 问问题
    KB("kb"),// 知识库
    FEEDBACK("feedback"),// 评论
    AIML("aiml"),// 智能问答
    UNABLE("unable"),
    CLOSE("close");

    String step;

    Step(String step) {
        this.step = step;
    }

    public String getStep() {
        return step;
    }
}
