/*
 * Wraps a Volley ResponseDelivery: every success and error is passed on to the wrapped delivery,
 * and failed requests are also reported. Successful responses are forwarded unchanged. On an error
 * the wrapper forwards it first. It then checks MonitorUtils.canReport and skips the SDK's own
 * endpoints. If both checks pass, it sends a netError report under the performance area with the
 * URL, connection type, and the error's stack trace and hash.
 */
package com.lanrovan.android.monitorsdk.network;

import android.content.Context;
import android.net.NetworkInfo;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ResponseDelivery;
import com.android.volley.VolleyError;
import com.lanrovan.android.monitorsdk.MonitorSDK;
import com.lanrovan.android.monitorsdk.config.NetMonitorConfig;
import com.lanrovan.android.monitorsdk.data.MonitorField;
import com.lanrovan.android.monitorsdk.data.ReportData;
import com.lanrovan.android.monitorsdk.data.ReportField;
import com.lanrovan.android.monitorsdk.report.ReportManager;
import com.lanrovan.android.monitorsdk.utils.Log;
import com.lanrovan.android.monitorsdk.utils.MonitorUtils;

import java.util.HashMap;
import java.util.Map;

public class ProxyVolleyResponseDelivery implements ResponseDelivery {

    private ResponseDelivery delegate;
    private NetMonitorConfig netConfig;
    private Context context;

    private Map<String, Integer> failedUrls;

    public ProxyVolleyResponseDelivery(Context context, ResponseDelivery delegate, NetMonitorConfig netConfig) {
        this.delegate = delegate;
        this.netConfig = netConfig;
        failedUrls = new HashMap<String, Integer>();
        this.context = context;
    }

    @Override
    public void postResponse(Request<?> request, Response<?> response) {
        if (delegate != null) {
            delegate.postResponse(request, response);
        }
    }

    @Override
    public void postResponse(Request<?> request, Response<?> response, Runnable runnable) {
        if (delegate != null) {
            delegate.postResponse(request, response, runnable);
        }
    }

    @Override
    public void postError(Request<?> request, VolleyError error) {
        // 先发给之前的ResponseDelivery
        if (delegate != null) {
            // Forwarding first means the app's error listener runs, or is posted, before any
            // reporting work, and a reporting failure cannot stop it.
            delegate.postError(request, error);
        }
        // When reporting is not allowed, the error is only forwarded.
        if (!MonitorUtils.canReport(context)) {
            return;
        }
        // Any exception while building or sending the report is swallowed, since the error has
        // already been delivered above.
        try {
            String url = request.getUrl();

            // Errors from the SDK's own report or monitor endpoints are not reported.
            if (url != null && (url.contains(MonitorSDK.getReportUrl()) || request.getUrl().contains(MonitorSDK.getMonitorUrl()))) {
                return;
            }
            ReportData data = new ReportData();
            data.put(ReportField.MONITOR_TYPE, "netError");
            data.put(ReportField.URL, url);
            NetworkInfo ni = MonitorUtils.getNetworkInfo(MonitorSDK.appContext);
            if (ni != null) {
                data.put(ReportField.NET_STATE, ni.getTypeName());
            } else {
                data.put(ReportField.NET_STATE, "unknown");
            }
            // The error is turned into stack-trace text and its hash by asking MonitorUtils for
            // the STACK_TRACE and STACK_TRACE_HASH fields, with the VolleyError as the throwable.
            data.put(ReportField.RESPONSE_INFO, MonitorUtils.collectField(ReportField.STACK_TRACE, error, null));
            data.put(ReportField.RESPONSE_INFO_HASH, MonitorUtils.collectField(ReportField.STACK_TRACE_HASH, error, null));
            ReportManager.getInstance().report(MonitorField.MONITOR_PERFORMANCE, data, null);
            Log.debug("NetMonitor", "netError info send");
            failedUrls.remove(url);
        } catch (Exception e) {

        }
    }

}
