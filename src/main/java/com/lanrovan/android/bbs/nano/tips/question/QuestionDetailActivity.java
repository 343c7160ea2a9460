/*
 * Declares an empty class, with no fields, methods or behavior.
 */
package com.lanrovan.android.bbs.nano.tips.question;

public class QuestionDetailActivity {
}
