// Stand-in for the crash-report builder of the instrumentation library: c() makes a report, b() writes it to the log.
package com.google.android.gms.internal.measurement;

import android.util.Log;

import instrument.ReportType;

public final class i_2 {
    public final Throwable throwable;
    public final ReportType type;

    private i_2(Throwable throwable, ReportType type) {
        this.throwable = throwable;
        this.type = type;
    }

    public static i_2 c(Throwable throwable, ReportType type) {
        return new i_2(throwable, type);
    }

    public void b() {
        Log.e("CrashReport", type.name(), throwable);
    }
}
