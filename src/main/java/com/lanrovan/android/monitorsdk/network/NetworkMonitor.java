/*
 * Adds network monitoring to the app's default Volley RequestQueue by swapping its internals
 * through reflection. start first replaces the queue's Network, and each dispatcher's Network,
 * with a ProxyVolleyNetwork that times and reports requests. It then replaces each dispatcher's
 * ResponseDelivery with a ProxyVolleyResponseDelivery that reports failures. Each wrapper keeps
 * the object it replaced and forwards calls to it. The started flag turns later calls to start
 * into no-ops, and it is set even when no default queue was found.
 */
package com.lanrovan.android.monitorsdk.network;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;
import com.lanrovan.android.monitorsdk.config.NetMonitorConfig;
import com.lanrovan.lib.wacvolley.VolleyTools;

import java.lang.reflect.Field;

public class NetworkMonitor {
	/**
	 * volatile makes the flag's latest value visible to all threads.
	 */
	private volatile boolean started;

	private NetMonitorConfig netConfig;
    
    private Context context;

    public NetworkMonitor(Context context, NetMonitorConfig netConfig) {
        this.netConfig = netConfig;
        started = false;
        this.context = context;
    }

	public void start() {
        // Wrapping twice would put a proxy around a proxy, and each request would then be reported
        // twice.
        if (started) {
            return;
        }

        // The two steps set different fields. Each step only reaches the dispatchers that exist
        // when it runs.
        replaceNetwork();
        replaceDelivery();
		started = true;
	}

    // Wraps the response delivery of every dispatcher of the default queue via reflection
    private void replaceDelivery() {
        RequestQueue rq = VolleyTools.getDefaultRequestQueue();
        if (rq == null) {
            return;
        }
        try {
            // Fields are found by their declared names, so this relies on Volley keeping private
            // fields named mDispatchers, mDelivery and mNetwork. If no name matches, nothing is
            // changed and no error is raised.
            Class<?> clazz = Class.forName("com.android.volley.RequestQueue");
            Field[] fds = clazz.getDeclaredFields();
            if (fds != null && fds.length > 0) {
                for (int i = 0; i < fds.length; i++) {
                    if ("mDispatchers".equals(fds[i].getName())) {
                        fds[i].setAccessible(true);
                        // The dispatchers read here are the queue's own objects, so setting fields
                        // on them changes the running dispatchers.
                        NetworkDispatcher[] dispatchers = (NetworkDispatcher[]) fds[i].get(rq);
                        if (dispatchers == null)
                            return;
                        for (int j = 0; j < dispatchers.length; j++) {
                            NetworkDispatcher nd = dispatchers[j];
                            // The class is looked up again for each dispatcher, but the lookup
                            // returns the same field list every time.
                            Class<?> ndc = Class.forName("com.android.volley.NetworkDispatcher");
                            Field[] ndfs = ndc.getDeclaredFields();
                            if (ndfs != null && ndfs.length > 0) {
                                for (int k = 0; k < ndfs.length; k++) {
                                    if ("mDelivery".equals(ndfs[k].getName())) {
                                        ndfs[k].setAccessible(true);
                                        // The current delivery becomes the proxy's delegate, so
                                        // the app's own callbacks still run before any error
                                        // reporting.
                                        ResponseDelivery delivery = (ResponseDelivery) ndfs[k].get(nd);
                                        ndfs[k].set(nd, new ProxyVolleyResponseDelivery(context, delivery, netConfig));
                                        break;
                                    }
                                }
                            }
                        }
                        // Stops scanning the RequestQueue fields once mDispatchers has been
                        // handled.
                        break;
                    }
                }
            }
        } catch (ClassNotFoundException e) {
        } catch (IllegalAccessException e) {
        }
    }

	// Wraps the network of the default queue and of each of its dispatchers via reflection
	private void replaceNetwork() {
		RequestQueue rq = VolleyTools.getDefaultRequestQueue();
		if (rq == null) {
			return;
		}

		try {
			Class<?> clazz = Class.forName("com.android.volley.RequestQueue");
			Field[] fds = clazz.getDeclaredFields();
			if (fds != null && fds.length > 0) {
				for (int i = 0; i < fds.length; i++) {
					if ("mNetwork".equals(fds[i].getName())) {
						fds[i].setAccessible(true);
						Network net = (Network) fds[i].get(rq);
                        // This proxy wraps the queue's own Network and is a separate instance from
                        // the proxies given to the dispatchers.
                        fds[i].set(rq, new ProxyVolleyNetwork(net, netConfig));
						break;
					}
				}
			}

			if (fds != null && fds.length > 0) {
				for (int i = 0; i < fds.length; i++) {
					if ("mDispatchers".equals(fds[i].getName())) {
						fds[i].setAccessible(true);
						NetworkDispatcher[] dispatchers = (NetworkDispatcher[]) fds[i].get(rq);
                        // A null dispatcher array ends the swap with only the queue's Network
                        // wrapped.
                        if (dispatchers == null)
                            return;
                        for (int j = 0; j < dispatchers.length; j++) {
                            NetworkDispatcher nd = dispatchers[j];
                            Class<?> ndc = Class.forName("com.android.volley.NetworkDispatcher");
                            Field[] ndfs = ndc.getDeclaredFields();
                            if (ndfs != null && ndfs.length > 0) {
                                for (int k = 0; k < ndfs.length; k++) {
                                    if ("mNetwork".equals(ndfs[k].getName())) {
                                        ndfs[k].setAccessible(true);
                                        Network net = (Network) ndfs[k].get(nd);
                                        // Each dispatcher holds its own Network reference, so each
                                        // one gets its own proxy around the Network it already
                                        // held.
                                        ndfs[k].set(nd, new ProxyVolleyNetwork(net, netConfig));
                                        break;
                                    }
                                }
                            }
                        }
                        break;
					}
				}
			}
		} catch (ClassNotFoundException e) {
		} catch (IllegalAccessException e) {
		}
	}
}
