// Stand-in for Crashlytics CrashlyticsReportJsonTransform. Only the members the copied library code calls.
package reportjson;

public final class ReportJsonTransform {
    public interface ObjectParser { Object parse(android.util.JsonReader reader) throws java.io.IOException; }
    public static Object parseFrame(android.util.JsonReader reader) throws java.io.IOException {
        reader.skipValue();
        return null;
    }
}
