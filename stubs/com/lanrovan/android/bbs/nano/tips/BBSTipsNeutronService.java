/*
 * Stand-in for the BBS questions-and-answers service (com.lanrovan.android.bbs.nano.tips),
 * a big feature module that is not in this build: each route answers its callback that the
 * target is not implemented (routes that return a page return none).
 */
package com.lanrovan.android.bbs.nano.tips;

import android.app.Activity;

import com.lanrovan.android.neutron.router.ErrorInfo;
import com.lanrovan.android.neutron.router.INeutronCallBack;
import com.lanrovan.android.neutron.router.NeutronError;

public class BBSTipsNeutronService {
    public void openLastQuestion(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public void openLastQuestionForJizhang(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public void answerCommentNew(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public void createQuestion(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public void createAnswer(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
    }

    public Object answerDetail(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
        return null;
    }

    public Object questionDetail(Activity activity, String params, INeutronCallBack callBack) {
        unavailable(callBack);
        return null;
    }

    private static void unavailable(INeutronCallBack callBack) {
        if (callBack != null) {
            callBack.onError(new NeutronError(ErrorInfo.TARGET_NOT_IMPLEMENT.getCode(), ErrorInfo.TARGET_NOT_IMPLEMENT.getMessage()));
        }
    }
}
