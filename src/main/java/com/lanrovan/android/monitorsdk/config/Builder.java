package com.lanrovan.android.monitorsdk.config;

import com.lanrovan.android.monitorsdk.constants.ReportingInteractionMode;
import com.lanrovan.android.monitorsdk.crash.sender.HttpSender;
import com.lanrovan.android.monitorsdk.data.ReportField;

/** What a Config is built from; an unset value keeps Config's default. */
public abstract class Builder {
    ReportingInteractionMode dialogMode;
    ReportingInteractionMode silentMode;
    String promptMessage;
    HttpSender.Type senderType;
    HttpSender.Method httpMethod;
    String reportUrl;
    ReportField[] reportFields;
}
