/*
 * Declares the class only; it has no fields or methods.
 */
package com.lanrovan.android.bbs.nano.tips.post.comment;

public class AnswerCommentPresenter {
}
