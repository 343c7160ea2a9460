/*
 * Turns a report map into the JSON body that ReportManager posts, with each field's enum name as
 * the key. Any JSONException is wrapped in the checked JSONReportException, which callers must
 * handle.
 */
package com.lanrovan.android.monitorsdk.crash.util;

import com.lanrovan.android.monitorsdk.data.ReportField;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class JSONReportBuilder {

    /** Each field under its name, with its text as value. */
    public static JSONObject buildJSONReport(Map<ReportField, String> reportData) throws JSONReportException {
        JSONObject jsonReport = new JSONObject();
        try {
            for (Map.Entry<ReportField, String> entry : reportData.entrySet()) {
                // For a null value, Android's JSONObject.put removes the key instead of storing
                // null.
                jsonReport.put(entry.getKey().name(), entry.getValue());
            }
        } catch (JSONException e) {
            throw new JSONReportException("Could not build the JSON report", e);
        }
        return jsonReport;
    }

    public static class JSONReportException extends Exception {

        JSONReportException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
