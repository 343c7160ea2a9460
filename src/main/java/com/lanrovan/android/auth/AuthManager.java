/*
 * Holds the process-wide auth state as an eagerly built singleton. init runs once: it registers
 * host URLs, the accent color, two route lifecycle hooks and an activity lifecycle callback, then
 * loads configs. loadAuthConfigs runs one group task always and the authorization list task only
 * when logged in; each result that parses is stored in AuthConfigManager and written to a file.
 * Page checks look up the route node of an activity or fragment and read its AuthData, and two
 * listener lists let other code broadcast auth and cancel events.
 */
package com.lanrovan.android.auth;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lanrovan.android.auth.data.AuthData;
import com.lanrovan.android.auth.data.AuthState;
import com.lanrovan.android.auth.data.WaxToSubject;
import com.lanrovan.android.auth.util.AuthUtil;
import com.lanrovan.android.auth.util.FileUtils;
import com.lanrovan.android.auth.util.NodeUtil;
import com.lanrovan.android.envmanagersdk.Env;
import com.lanrovan.android.envmanagersdk.WacEnvironment;
import com.lanrovan.android.neutron.lifecycle.NeutronLifecycleManager;
import com.lanrovan.android.neutron.tree.Node;
import com.lanrovan.android.trinityinterface.ITrinityCallback;
import com.lanrovan.android.trinityinterface.TrinityError;
import com.lanrovan.android.trinitymanage.TrinityManage;
import com.lanrovan.lib.common.sdk.SDKManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuthManager {

    private static final AuthManager instance = new AuthManager();
    private static String waxToBidTaskName = "waxToBid";
    public static String authorizationListKey = "authorizationList";
    String label = "";
    int color;
    /**
     * Keyed by level; ConcurrentHashMap rejects null keys and values, which saveAuthData screens
     * out along with empty levels.
     */
    private Map<String, AuthData> authDataMap;
    /**
     * Makes init a one-time call; later calls return at once.
     */
    private boolean initialized = false;
    private String logTag = this.getClass().getSimpleName();
    /**
     * Plain lists: listeners run in registration order, and one registered twice is called twice.
     */
    private List<IGlobalAuthOnAuthCallBack> authCallbacks = new ArrayList<>();
    private List<IGlobalAuthOnCancelCallBack> cancelCallbacks = new ArrayList<>();

    private AuthManager() {
        authDataMap = new ConcurrentHashMap<>();
    }

    public static AuthManager getInstance() {
        return instance;
    }

    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        WacEnvironment.register("sdk-auth-host", Env.PRODUCTION, "https://api.vendor.example");
        WacEnvironment.register("sdk-download-host", Env.PRODUCTION, "https://api.vendor.example");
        // Stays 0 until init runs, so getColor returns 0 before that.
        color = Color.parseColor("#FF5B60");
        NeutronLifecycleManager.register(new NeutronLifecycle4UserLogin());
        NeutronLifecycleManager.register(new NeutronLifecycle4Auth());
        loadAuthConfigs();
        ((Application) SDKManager.getInstance().getContext()).registerActivityLifecycleCallbacks(new AuthActivityLifecycleCallback());
    }

    protected void saveAuthData(String level, AuthData authData) {
        if (TextUtils.isEmpty(level) || null == authData) {
            return;
        }
        // A second save for the same level replaces the earlier data.
        authDataMap.put(level, authData);
    }

    protected AuthData removeAuthData(String level) {
        if (TextUtils.isEmpty(level)) {
            return null;
        }
        // Returns the removed data, or null when the level was absent or empty.
        return authDataMap.remove(level);
    }


    public void loadAuthConfigs() {
        // This task runs whether or not a user is logged in.
        TrinityManage.getInstance().getGroupTask().execute(waxToBidTaskName, null, new ITrinityCallback() {
            @Override
            public void onSuccess(Object o) {
                applyConfig((String) o);
            }

            @Override
            public void onError(TrinityError error) {
                Log.d(waxToBidTaskName, error.getMessage());
            }

            void applyConfig(String content) {
                WaxToSubject waxToSubject = AuthConfigManager.getInstance().parseWaxToSubject(content);
                // A result that fails to parse is only logged; the stored subject and its file are
                // not touched.
                if (waxToSubject != null) {
                    AuthConfigManager.getInstance().setWaxToSubject(waxToSubject);
                    // getBytes() uses the platform default charset.
                    FileUtils.writeFile(content.getBytes(), FileUtils.getWaxToSubjectFile());
                }
                Log.d(waxToBidTaskName, content);
            }

        });


        if (!SDKManager.getInstance().getHostInfoExtractor().isLogin()) {
            return;//未登录不需要查询授权列表
        }
        // Runs under authorizationListKey, the same key cancelAuthTask cancels on logout.
        TrinityManage.getInstance().getGroupTask().execute(authorizationListKey, null, new ITrinityCallback() {
            @Override
            public void onSuccess(Object o) {
                applyConfig((String) o);
            }

            @Override
            public void onError(TrinityError error) {
                Log.d(authorizationListKey, error.getMessage());
            }

            void applyConfig(String content) {
                AuthState authState = AuthConfigManager.getInstance().parseAuthState(content);
                if (authState != null) {
                    AuthConfigManager.getInstance().setAuthState(authState);
                    FileUtils.writeFile(content.getBytes(), FileUtils.getAuthStateFile());
                }
                Log.d(authorizationListKey, content);
            }

        });
    }

    public void cancelAuthTask() {
        // Cancels only the authorization list task; the waxToBid task is not canceled here.
        TrinityManage.getInstance().getGroupTask().cancel(authorizationListKey);
    }

    public boolean checkFragmentAuth(Fragment fragment) {
        Node node = NodeUtil.findNode(fragment);
        return checkNodeAuth(node, fragment.getContext());
    }

    public boolean checkActivityAuth(Activity activity) {
        Node node = NodeUtil.findNode(activity);
        return checkNodeAuth(node, activity);
    }

    /**
     * Returns false for a missing node, for out-of-range data (after a toast) and for unauthorized
     * data; otherwise AuthState.isGranted decides.
     */
    private boolean checkNodeAuth(Node node, Context context) {
        if (node == null) {
            return false;
        }
        AuthData authData = AuthUtil.getAuthData(node.bundle.name, node.page.name);
        if (authData.outOfRange) {
            Toast.makeText(context, "授权数据超出调用范围，无法使用", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!authData.authorized) {
            return false;
        }
        return AuthState.isGranted(authData.authState);
    }

    public int getColor() {
        return color;
    }

    public void registerAuthCallback(IGlobalAuthOnAuthCallBack callBack) {
        authCallbacks.add(callBack);
    }

    public void registerCancelCallback(IGlobalAuthOnCancelCallBack callBack) {
        cancelCallbacks.add(callBack);
    }

    public void notifyAuthCallbacks(Object response) {
        // No listener may register another from inside onAuth or onCancel, since the ArrayList
        // iterator would throw ConcurrentModificationException.
        for (IGlobalAuthOnAuthCallBack callBack : authCallbacks) {
            callBack.onAuth(response);
        }
    }

    public void notifyCancelCallbacks(Object obj) {
        for (IGlobalAuthOnCancelCallBack callBack : cancelCallbacks) {
            callBack.onCancel(obj);
        }
    }

}
