// Stand-in for Crashlytics CrashlyticsReport.Session.Event.Application.Execution.Thread. Only the members the copied library code calls.
package report;

public final class ThreadReport {
    public static final class Builder {
        public ReportList frames;
        public String name;
        public int importance;
        /**
         * Checks no required field, unlike Crashlytics.
         */
        public ThreadReport build() { return new ThreadReport(); }
    }
}
