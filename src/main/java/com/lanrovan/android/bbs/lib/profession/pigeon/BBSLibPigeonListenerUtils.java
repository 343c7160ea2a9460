package com.lanrovan.android.bbs.lib.profession.pigeon;

import com.lanrovan.android.bbs.lib.profession.pigeon.vo.BBSParamsForAtUser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Native pages that wait for an answer from a React Native page.
 */
public class BBSLibPigeonListenerUtils {
    /** Pages writing a post, told of the user picked on the @ page. */
    public static final List<AtUserListenerForPost> atUserListeners = new CopyOnWriteArrayList<>();

    public interface AtUserListenerForPost {
        void onAtUser(BBSParamsForAtUser user);
    }
}
