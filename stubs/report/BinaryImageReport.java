// Stand-in for Crashlytics CrashlyticsReport.Session.Event.Application.Execution.BinaryImage. Only the members the copied library code calls.
package report;

public final class BinaryImageReport {
    public static final class Builder {
        public String name;
        public long size;
        public String uuid;
        public long baseAddress;
        /**
         * Checks no required field, unlike Crashlytics.
         */
        public BinaryImageReport build() { return new BinaryImageReport(); }
    }
}
