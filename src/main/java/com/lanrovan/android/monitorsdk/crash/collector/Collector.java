package com.lanrovan.android.monitorsdk.crash.collector;

import com.lanrovan.android.monitorsdk.crash.builder.ReportBuilder;
import com.lanrovan.android.monitorsdk.data.ReportField;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** Collects the values of some report fields. */
abstract class Collector {
    private final List<ReportField> reportFields;

    Collector(ReportField... reportFields) {
        this.reportFields = Arrays.asList(reportFields);
    }

    /** By default a field is collected when it is one of this collector's and the report asks for it. */
    boolean shouldCollect(Set<ReportField> crashReportFields, ReportField collect, ReportBuilder reportBuilder) {
        return reportFields.contains(collect) && crashReportFields.contains(collect);
    }

    abstract String collect(ReportField collect, ReportBuilder reportBuilder);
}
