// Stand-in for AndroidX Activity's FullyDrawnReporter: runs the report it was built with.
package androidx.activity;

public class FullyDrawnReporter {
    public final Runnable report;

    public FullyDrawnReporter(Runnable report) {
        this.report = report;
    }

    /** The report task: reports fully drawn. */
    public static void a(FullyDrawnReporter reporter) {
        reporter.report.run();
    }
}
