package com.lanrovan.android.monitorsdk.crash.builder;

/** What a crash report is collected from: a message and the exception. */
public class ReportBuilder {
    private final String message;
    private final Throwable exception;

    public ReportBuilder(String message, Throwable exception) {
        this.message = message;
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }
}
