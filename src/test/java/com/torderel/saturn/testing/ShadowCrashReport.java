/*
 * A Robolectric shadow for CrashReport whose initCrashReport does nothing, so runs that load the
 * shadow never start crash reporting.
 */
package com.torderel.saturn.testing;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Bugly's crash reporting is a remote service: under Robolectric (the tests and the start) its init reports to nobody,
 * so no run reaches for the maker's crash servers.
 */
@Implements(CrashReport.class)
public class ShadowCrashReport {
    /**
     * Keeps the shadowed method's static signature so Robolectric matches it; the empty body is
     * the whole replacement.
     */
    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
    }
}
