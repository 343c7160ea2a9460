/*
 * Holds the question types the forum answers with. isEmpty treats a null holder, a null list and
 * an empty list alike, and BBSRemoteClient uses it to decide whether to cache.
 */
package com.lanrovan.android.bbs.lib.profession.remote.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The kinds a question can be filed under.
 */
public class BBSQuestionType {
    public List<DataBean> data;

    public static boolean isEmpty(BBSQuestionType types) {
        return types == null || types.data == null || types.data.isEmpty();
    }

    public static class DataBean implements Serializable {
        public long id;
        public String name;
    }
}
