// Stand-in for Crashlytics CrashlyticsReportJsonTransform: its ObjectParser, a frame parser and the report's
// JSON encoder. Only the members the copied library code calls.
package reportjson;

public final class ReportJsonTransform {
    public static final JsonEncoder CRASHLYTICS_REPORT_JSON_ENCODER = new JsonEncoder();

    public interface ObjectParser { Object parse(android.util.JsonReader reader) throws java.io.IOException; }
    public static Object parseFrame(android.util.JsonReader reader) throws java.io.IOException {
        // Discards the frame, unlike Crashlytics.
        reader.skipValue();
        return null;
    }

    public static final class JsonEncoder {
        /**
         * Always {}, unlike Crashlytics.
         */
        public String encode(report.CrashlyticsReport report) { return "{}"; }
    }
}
