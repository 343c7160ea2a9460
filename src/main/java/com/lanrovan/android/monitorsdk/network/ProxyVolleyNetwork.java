/*
 * Wraps a Volley Network so that each request through it is timed and reported as a performance
 * event. The report carries the URL, the cost, a session id from the Cookie header, the trace id
 * and the connection type. performRequest calls the wrapped Network, writes debug logs for start,
 * finish, cost and status code, and then reports the request. Requests whose URL contains the
 * SDK's monitor or report endpoint are not reported. A request whose delegate throws is not
 * reported either, because the exception leaves before the timing step. Exceptions raised while
 * building the report are swallowed, so the response is returned as received.
 */
package com.lanrovan.android.monitorsdk.network;

import android.net.NetworkInfo;
import android.text.TextUtils;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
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

public class ProxyVolleyNetwork implements Network {

	private Network delegate;
	private NetMonitorConfig netConfig;
	private Map<String, Integer> requestCounts;
	
	public ProxyVolleyNetwork(Network delegate, NetMonitorConfig netConfig) {
		this.delegate = delegate;
		this.netConfig = netConfig;
		this.requestCounts = new HashMap<String, Integer>();
	}

	@Override
	public NetworkResponse performRequest(Request<?> request) throws VolleyError {
		NetworkResponse response = null;
        // Wall-clock milliseconds. The cost covers the first debug log and the delegate call, so a
        // start of 1000 and an end of 1250 give 250.
        long start = System.currentTimeMillis();

        if (request != null && !TextUtils.isEmpty(request.getUrl())) {
            Log.debug("NetMonitor", request.getUrl() + ":request start");
        }

        if (delegate != null) {
            response = delegate.performRequest(request);
        }

        long cost = System.currentTimeMillis() - start;

        if (request != null && !TextUtils.isEmpty(request.getUrl())) {
            Log.debug("NetMonitor", request.getUrl() + ":request finish");
            Log.debug("NetMonitor", request.getUrl() + ":cost time:" + cost);
            Log.debug("NetMonitor", request.getUrl() + ":response code " + response.statusCode);
        }
        
        // Leaving out the SDK's own endpoints keeps its upload traffic from being reported as app
        // traffic.
        if (request.getUrl() != null && !request.getUrl().contains(MonitorSDK.getMonitorUrl())
                && !request.getUrl().contains(MonitorSDK.getReportUrl())) {
            this.reportRequest("net", request, cost);
        }
        return response;
	}

    private void reportRequest(String type, Request request, long cost) {
        try {
            ReportData data = new ReportData();
            data.put(ReportField.MONITOR_TYPE, type);
            data.put(ReportField.URL, request.getUrl());
            // The cost is stored as a decimal string, so 250 becomes "250".
            data.put(ReportField.COST_TIME, "" + cost);
            
            Map<String, String> headers = request.getHeaders();
            
            // A missing Cookie header gives an empty session id, and then no SESSION_ID entry is
            // stored. Any error in this step is ignored so the rest of the report still goes out.
            try{
                String sessionId = extractSessionId(headers.get("Cookie"));
                if (!TextUtils.isEmpty(sessionId)) {
                    data.put(ReportField.SESSION_ID, sessionId);
                }
            }catch(Throwable tr){
            }
            
            // TRACE_ID is put in even when the X-Trace-Id header is absent, in which case the
            // value passed is null.
            data.put(ReportField.TRACE_ID, headers.get("X-Trace-Id"));

            // getTypeName gives the connection type's name. Without network info, the state is
            // recorded as "unknown".
            NetworkInfo ni = MonitorUtils.getNetworkInfo(MonitorSDK.appContext);
            if (ni != null) {
                data.put(ReportField.NET_STATE, ni.getTypeName());
            } else {
                data.put(ReportField.NET_STATE, "unknown");
            }
            ReportManager.getInstance().report(MonitorField.MONITOR_PERFORMANCE, data, null);
        } catch (Exception e) {
        }
    }

    /**
     * Splits the Cookie header on ';' and returns the trimmed value of the first part whose
     * trimmed name is exactly session_id. For example, "a=1; session_id=xyz " gives "xyz". A part
     * with more than one '=' is skipped, as is a name like my_session_id, and no match gives an
     * empty string.
     */
    private String extractSessionId(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        String[] datas = src.split(";");

        if (datas != null && datas.length > 0) {
            String[] ts = null;
            for (String d : datas) {
                if (d.contains("session_id")) {
                    ts = d.split("=");
                    if (ts.length == 2) {
                        if ("session_id".equals(ts[0].trim())) {
                            return ts[1].trim();
                        }
                    }
                }
            }
        }

        return "";
    }

}
