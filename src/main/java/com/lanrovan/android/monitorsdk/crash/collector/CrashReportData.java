/*
 * Stores one crash report as an enum-keyed map from ReportField to a string value. Unless only
 * custom data is wanted, MonitorUtils fills the map during construction. toJSON turns the map into
 * JSON through JSONReportBuilder and then reshapes three keys.
 */
package com.lanrovan.android.monitorsdk.crash.collector;

import com.lanrovan.android.monitorsdk.crash.util.JSONReportBuilder;
import com.lanrovan.android.monitorsdk.data.ReportField;
import com.lanrovan.android.monitorsdk.utils.MonitorUtils;

import java.util.EnumMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReportData extends EnumMap<ReportField, String> {

	private static final long serialVersionUID = 4112578634029874840L;

	/**
	 * Passes a null throwable, so when onlyCustomData is false the crash data is gathered with no
	 * exception behind it.
	 */
	public CrashReportData(boolean onlyCustomData) {
		this(null, onlyCustomData);
	}

	public CrashReportData(Throwable throwable, boolean customDataOnly) {
		super(ReportField.class);
		// When customDataOnly is true, the map starts empty and the caller fills it.
		if (!customDataOnly) {
			MonitorUtils.collectReportData(this);
            MonitorUtils.collectCrashData(this, throwable);
		}
	}

	/**
	 * <p>
	 * Get the value of a built-in property from its {@link ReportField} key
	 * </p>
	 * 
	 * @param key
	 *            The key of the value to retrieve.
	 * @return The property's value.
	 */
	public String getProperty(ReportField key) {
		return super.get(key);
	}

	public JSONObject toJSON() throws JSONReportBuilder.JSONReportException {
		JSONObject jsonReport = JSONReportBuilder.buildJSONReport(this);
		if(jsonReport != null){
			// TIME_STAMP is renamed to @timestamp. If TIME_STAMP is missing, optLong gives 0 and 0
			// is written.
			long time = jsonReport.optLong("TIME_STAMP");
			jsonReport.remove("TIME_STAMP");
			try {
				jsonReport.put("@timestamp", time);
			} catch (JSONException ignored) {
			}
			// STACK_TRACE_HASH is written back as a string, and becomes an empty string when it is
			// missing.
			String hashinfo = jsonReport.optString(ReportField.STACK_TRACE_HASH.name());
			try {
				jsonReport.put(ReportField.STACK_TRACE_HASH.name(),hashinfo);
			} catch (JSONException ignored) {
			}
			// PLATFORM is rewritten as a decimal string, so 2 becomes "2" and a missing or
			// non-numeric value becomes "0".
			int platform = jsonReport.optInt("PLATFORM");
			try {
				jsonReport.put("PLATFORM",String.valueOf(platform));
			} catch (JSONException ignored) {
			}
		}
		return jsonReport;
	}

}
