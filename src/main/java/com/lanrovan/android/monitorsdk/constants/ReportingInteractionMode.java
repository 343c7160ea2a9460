package com.lanrovan.android.monitorsdk.constants;

/** How a crash report meets the user: a toast with the prompt message, or not at all. */
public enum ReportingInteractionMode {
    TOAST,
    SILENT
}
