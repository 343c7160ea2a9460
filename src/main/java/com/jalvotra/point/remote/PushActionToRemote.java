/*
 * Uploads the stored user actions in one batch and deletes them from the action store once the
 * server confirms. The pendingRequest field allows only one upload in flight: it is set when the
 * request is queued and cleared in the callback whatever the outcome. Batches that fail therefore
 * stay stored and are sent again on a later call. Nothing is sent while PointBiEvent is disabled
 * or the store is empty.
 */
package com.jalvotra.point.remote;

import android.util.Log;

import com.android.volley.Request;
import com.jalvotra.point.PointSDK;
import com.jalvotra.point.data.DBUserAction;
import com.jalvotra.point.event.PointBiEvent;
import com.jalvotra.point.model.UserActionRequest;
import com.jalvotra.point.model.UserActionResponse;
import com.jalvotra.point.model.vo.UserActionLog;
import com.lanrovan.lib.common.utils.StrUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushActionToRemote {

    private Request pendingRequest;
    private static PushActionToRemote instance;

    private PushActionToRemote() {
    }

    public static synchronized PushActionToRemote getInstance() {
        if (instance == null) {
            instance = new PushActionToRemote();
        }
        return instance;
    }

    public synchronized void uploadActions() {
        if (pendingRequest != null) {
            return;
        }
        if (!PointBiEvent.getInstance().isEnabled()) {
            return;
        }
        final List<DBUserAction> infoList = PointSDK.getActionStore().getActions();
        if (infoList == null || infoList.size() <= 0) {
            return;
        }
        // Sorting relies on DBUserAction's natural order; the first element's id is what
        // deleteActions receives after success.
        Collections.sort(infoList);
        final long actionId = infoList.get(0).id;
        UserActionRequest userActionRequest = buildRequest(infoList);
        pendingRequest = PointSDK.getRemote().uploadUserAction(userActionRequest, new ResponseListener<UserActionResponse>() {
            @Override
            public void onResult(boolean success, UserActionResponse userActionResponse, String errorMessage) {
                pendingRequest = null;
                // Success has two levels. The transport must succeed with a decoded status, and
                // then the server's own responseCode must be 200. Only then are actions deleted;
                // otherwise they are kept and the reason is just logged.
                if (success && userActionResponse != null && userActionResponse.status != null) {
                    if (userActionResponse.status.responseCode == 200) {
                        Log.d("PointSDK", "Update log succeed!!");
                        PointSDK.getActionStore().deleteActions(actionId);
                    } else {
                        Log.d("PointSDK", StrUtils.nullToEmpty(userActionResponse.status.responseInfo));
                    }
                } else {
                    Log.d("PointSDK", "error: " + StrUtils.nullToEmpty(errorMessage));
                }
            }
        });
    }

    /**
     * Copies info, time, type and uid of each stored action into a log entry, keeping the sorted
     * order. Returns null for empty input, which uploadActions never passes.
     */
    private UserActionRequest buildRequest(List<DBUserAction> dbUserActions) {
        if (dbUserActions == null || dbUserActions.size() <= 0) {
            return null;
        }
        UserActionRequest userActionRequest = new UserActionRequest();
        List<UserActionLog> userActionLogs = new ArrayList<>();
        for (DBUserAction dbUserAction : dbUserActions) {
            UserActionLog userActionLog = new UserActionLog();
            userActionLog.info = dbUserAction.info;
            userActionLog.time = dbUserAction.time;
            userActionLog.type = dbUserAction.type;
            userActionLog.uid = dbUserAction.uid;
            userActionLogs.add(userActionLog);
        }
        userActionRequest.logs = userActionLogs;
        return userActionRequest;
    }
}
