/*
 * Stand-in for the maker's Volley wrapper (com.lanrovan.lib.wacvolley), which is not served:
 * the app's two shared request queues, plain started Volley queues made once from Volley's own
 * classes (not Volley.newRequestQueue, which also loads the Apache HTTP stack).
 */
package com.lanrovan.lib.wacvolley;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.lanrovan.lib.common.sdk.SDKManager;

import java.io.File;

public class VolleyTools {
    private static RequestQueue defaultQueue;
    private static RequestQueue heavyTrafficQueue;

    public static synchronized RequestQueue getDefaultRequestQueue() {
        if (defaultQueue == null) {
            File cacheDir = new File(SDKManager.getInstance().getContext().getCacheDir(), "volley");
            defaultQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            defaultQueue.start();
        }
        return defaultQueue;
    }

    /** Downloads run on their own uncached queue, so they hold up no ordinary request. */
    public static synchronized RequestQueue getHeavyTrafficQueue() {
        if (heavyTrafficQueue == null) {
            heavyTrafficQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            heavyTrafficQueue.start();
        }
        return heavyTrafficQueue;
    }
}
