// Stand-in for the instrumentation library's report kinds.
package instrument;

public enum ReportType {
    CrashReport
}
