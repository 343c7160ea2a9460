/*
 * Enumerates answer kinds with fixed integer codes. The codes skip 5 to 7, so RELATED_ISSUE is 8,
 * not 5.
 */
package com.elvivik.home.model;

import android.support.annotation.Keep;

@Keep
public enum  AnswerType {
    GREETING(1),// 欢迎
    CONTEXT(2),// 上下文
    KNOWLEDGE_GRAPH(3),// 知识图谱
    UNKNOW(4),// 没听懂
    RELATED_ISSUE(8);// 相关问题

    int type;

    AnswerType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
