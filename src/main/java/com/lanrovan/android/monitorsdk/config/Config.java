/*
 * Holds the crash-reporting settings that subclasses build on: interaction modes, prompt text,
 * sender format, HTTP method, endpoint and the list of report fields. The constructor first gives
 * every field a default and then copies over each builder value that is not null. A null builder,
 * or a builder value left unset, therefore keeps the default. The getters and setters read and
 * write the fields directly, so values can still change after construction.
 */
package com.lanrovan.android.monitorsdk.config;

import com.lanrovan.android.monitorsdk.MonitorSDK;
import com.lanrovan.android.monitorsdk.constants.ReportingInteractionMode;
import com.lanrovan.android.monitorsdk.crash.sender.HttpSender;
import com.lanrovan.android.monitorsdk.data.ReportField;

public abstract class Config {

    protected ReportingInteractionMode dialogMode;

    protected ReportingInteractionMode silentMode;

    protected String promptMessage;

    protected HttpSender.Type senderType;

    protected HttpSender.Method httpMethod;

    protected String reportUrl;

    protected ReportField[] reportFields;

    public Config(Builder builder) {

        setDialogMode(ReportingInteractionMode.TOAST);
        setSilentMode(ReportingInteractionMode.SILENT);
        // The default endpoint is read from MonitorSDK once, at construction, so a later change
        // there does not reach this instance unless setReportUrl is called.
        setReportUrl(MonitorSDK.getReportUrl());
        setSenderType(HttpSender.Type.JSON);
        setHttpMethod(HttpSender.Method.POST);

        setPromptMessage("程序异常,请重新打开");

        // The default list has thirteen fields. A builder array replaces this list as a whole and
        // is not merged into it.
        reportFields = new ReportField[] { ReportField.DEVICE_ID, ReportField.VERSION, ReportField.PACKAGE_NAME,
                ReportField.PHONE_MODEL, ReportField.AVAILABLE_MEM_SIZE, ReportField.CUSTOM_DATA,
                ReportField.STACK_TRACE_HASH, ReportField.STACK_TRACE, ReportField.USER_COMMENT,
                ReportField.USER_CRASH_DATE, ReportField.IS_SILENT, ReportField.THREAD_DETAILS, ReportField.BRAND };

        // Defaults are set before this check, so a null builder still gives a fully filled config.
        if (builder == null)
            return;

        // Each override applies only when the builder value is non-null, so the builder cannot set
        // any field back to null.
        if (builder.dialogMode != null) {
            setDialogMode(builder.dialogMode);
        }

        if (builder.silentMode != null) {
            setSilentMode(builder.silentMode);
        }

        if (builder.promptMessage != null) {
            setPromptMessage(builder.promptMessage);
        }

        if (builder.senderType != null) {
            setSenderType(builder.senderType);
        }
        if (builder.httpMethod != null) {
            setHttpMethod(builder.httpMethod);
        }
        if (builder.reportUrl != null) {
            setReportUrl(builder.reportUrl);
        }

        if (builder.reportFields != null) {
            setReportFields(builder.reportFields);
        }

    }

    public ReportingInteractionMode getDialogMode() {
        return dialogMode;
    }

    public void setDialogMode(ReportingInteractionMode dialogMode) {
        this.dialogMode = dialogMode;
    }

    public void setSilentMode(ReportingInteractionMode silentMode) {
        this.silentMode = silentMode;
    }

    public String getPromptMessage() {
        return promptMessage;
    }

    public void setPromptMessage(String promptMessage) {
        this.promptMessage = promptMessage;
    }

    public HttpSender.Type getSenderType() {
        return senderType;
    }

    public void setSenderType(HttpSender.Type senderType) {
        this.senderType = senderType;
    }

    public HttpSender.Method getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(HttpSender.Method httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller that edits it changes this
     * config.
     */
    public ReportField[] getReportFields() {
        return reportFields;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show up here.
     */
    public void setReportFields(ReportField[] reportFields) {
        this.reportFields = reportFields;
    }
}
