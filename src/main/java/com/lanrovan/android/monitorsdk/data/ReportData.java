/*
 * An EnumMap keyed by ReportField, so fields iterate in enum declaration order.
 */
package com.lanrovan.android.monitorsdk.data;

import java.util.EnumMap;

/** One report for ReportManager. */
public class ReportData extends EnumMap<ReportField, String> {

    public ReportData() {
        super(ReportField.class);
    }
}
