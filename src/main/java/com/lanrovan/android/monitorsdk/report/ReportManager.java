package com.lanrovan.android.monitorsdk.report;

import com.android.volley.Response;
import com.lanrovan.android.monitorsdk.MonitorSDK;
import com.lanrovan.android.monitorsdk.config.MonitorConfig;
import com.lanrovan.android.monitorsdk.crash.util.JSONReportBuilder;
import com.lanrovan.android.monitorsdk.data.MonitorField;
import com.lanrovan.android.monitorsdk.data.ReportData;
import com.lanrovan.android.monitorsdk.utils.Log;
import com.lanrovan.android.monitorsdk.utils.MonitorUtils;
import com.lanrovan.lib.wacvolley.VolleyTools;
import com.lanrovan.lib.wacvolley.builder.JsonObjectRequestBuilder;

public class ReportManager {
    private static final ReportManager instance = new ReportManager();

    public static ReportManager getInstance() {
        return instance;
    }

    /**
     * Posts a report of a kind the config monitors, with the device fields added, as JSON to the
     * report URL. It goes on the default Volley queue, whose monitor passes the report URL by.
     */
    public void report(MonitorField field, ReportData data, Response.Listener<String> listener) {
        MonitorConfig config = MonitorSDK.getConfig();
        if (config == null || !config.isMonitored(field)) {
            return;
        }
        MonitorUtils.collectReportData(data);
        try {
            VolleyTools.getDefaultRequestQueue().add(new JsonObjectRequestBuilder()
                    .setHttpPath(MonitorSDK.getReportUrl())
                    .setJsonObjectParams(JSONReportBuilder.buildJSONReport(data))
                    .setResponseListener(listener)
                    .build());
        } catch (JSONReportBuilder.JSONReportException e) {
            Log.debug("ReportManager", e.getMessage());
        }
    }
}
