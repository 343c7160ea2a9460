/*
 * Collects the two stack-trace fields of a report: the trace text and a short hash of it. collect
 * gets both values from MonitorUtils, using the message and exception held by the ReportBuilder.
 * Two private helpers compute the same kinds of value here: the whole cause chain as printed text,
 * and a hex hash of the class and method names along that chain.
 */
package com.lanrovan.android.monitorsdk.crash.collector;

import android.text.TextUtils;

import com.lanrovan.android.monitorsdk.crash.builder.ReportBuilder;
import com.lanrovan.android.monitorsdk.data.ReportField;
import com.lanrovan.android.monitorsdk.utils.MonitorUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Set;

final class StacktraceCollector extends Collector {

	StacktraceCollector() {
		super(ReportField.STACK_TRACE, ReportField.STACK_TRACE_HASH);
	}

	@Override
	boolean shouldCollect(Set<ReportField> crashReportFields, ReportField collect, ReportBuilder reportBuilder) {
		// STACK_TRACE is gathered whatever the parent check says, while the hash still goes
		// through the parent's rule.
		return (collect == ReportField.STACK_TRACE || super.shouldCollect(crashReportFields, collect, reportBuilder));
	}
	
    @Override
    String collect(ReportField collect, ReportBuilder reportBuilder) {
        switch (collect) {
        case STACK_TRACE:
            return MonitorUtils.getStackTrace(reportBuilder.getMessage(), reportBuilder.getException());
        case STACK_TRACE_HASH:
            return MonitorUtils.getStackTraceHash(reportBuilder.getException());
        default:
            // Only the fields passed to the constructor are collected here.
            throw new IllegalArgumentException();
        }
    }

	private String getStackTrace(String msg, Throwable th) {
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);

		// The message line is written first, and only when it is not empty.
		if (msg != null && !TextUtils.isEmpty(msg)) {
			printWriter.println(msg);
		}

		// Print the whole cause chain
		Throwable cause = th;

		// Follows getCause until it reaches null and prints each throwable in the chain in turn.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		final String stacktraceAsString = result.toString();
		printWriter.close();

		return stacktraceAsString;
	}

	private String getStackTraceHash(Throwable th) {
		Throwable cause = th;
		StringBuilder sbf = new StringBuilder();
		// Only class and method names are hashed, not line numbers or messages. The same call path
		// therefore gives the same hash even when line numbers or messages differ.
		while (cause != null) {
			final StackTraceElement[] stackTrace = cause.getStackTrace();
			for (StackTraceElement stackTraceElement : stackTrace) {
				sbf.append(stackTraceElement.getClassName());
				sbf.append(stackTraceElement.getMethodName());
			}
			cause = cause.getCause();
		}
		// String.hashCode gives a 32-bit int, printed as up to eight hex digits. For example, 255
		// prints as ff, and a negative hash prints in its unsigned two's-complement form.
		return Integer.toHexString(sbf.toString().hashCode());
	}
}
