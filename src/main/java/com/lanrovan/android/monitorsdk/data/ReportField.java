package com.lanrovan.android.monitorsdk.data;

/** The fields of a report; each is sent under its name. */
public enum ReportField {
    DEVICE_ID,
    VERSION,
    PACKAGE_NAME,
    PHONE_MODEL,
    AVAILABLE_MEM_SIZE,
    CUSTOM_DATA,
    STACK_TRACE_HASH,
    STACK_TRACE,
    USER_COMMENT,
    USER_CRASH_DATE,
    IS_SILENT,
    THREAD_DETAILS,
    BRAND,
    MONITOR_TYPE,
    URL,
    COST_TIME,
    SESSION_ID,
    TRACE_ID,
    NET_STATE,
    RESPONSE_INFO,
    RESPONSE_INFO_HASH,
    TIME_STAMP,
    PLATFORM
}
