package com.jalvotra.point;

import com.jalvotra.point.data.DBUserAction;
import com.jalvotra.point.data.UserActionStore;
import com.jalvotra.point.model.UniqueVisitor;
import com.jalvotra.point.remote.PointRemote;
import com.jalvotra.point.remote.PushActionToRemote;
import com.lanrovan.lib.common.sdk.SDKManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * The app's analytics points: a tracked event code counts a visitor, a logged event goes to the
 * log server and, like a page view, into the user actions uploaded for the user.
 */
public class PointSDK {
    public static final String EVENT = "event";

    private static final UserProvider userProvider = new UserProvider();
    private static UserActionStore actionStore;

    public static void track(String eventCode) {
        getRemote().trackUniqueVisitors(Collections.singletonList(new UniqueVisitor(eventCode, System.currentTimeMillis())), null);
    }

    public static void logEvent(String eventCode) {
        logEventWithParams(eventCode, Collections.<String, String>emptyMap());
    }

    public static void logEventWithParams(String eventCode, Map<String, String> params) {
        getRemote().sendLog(SDKManager.getInstance().getContext().getPackageName(), eventCode, params);
        JSONObject info = new JSONObject();
        try {
            info.put("eventCode", eventCode).put("params", new JSONObject(params));
        } catch (JSONException ignored) {
        }
        saveAction(EVENT, info.toString());
    }

    /** Stores a user action of the current user and uploads the stored ones. */
    public static void saveAction(String type, String info) {
        DBUserAction action = new DBUserAction();
        action.info = info;
        action.time = System.currentTimeMillis();
        action.type = type;
        action.uid = userProvider.getUid();
        getActionStore().saveAction(action);
        PushActionToRemote.getInstance().uploadActions();
    }

    public static UserProvider getUserProvider() {
        return userProvider;
    }

    public static synchronized UserActionStore getActionStore() {
        if (actionStore == null) {
            actionStore = new UserActionStore(SDKManager.getInstance().getContext());
        }
        return actionStore;
    }

    public static PointRemote getRemote() {
        return PointRemote.getInstance();
    }
}
