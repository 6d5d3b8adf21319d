// Stand-in for Crashlytics CrashlyticsReportJsonTransform (wc.a_2): a_3 = ObjectParser, b = a frame parser. Only the members the copied library code calls.
package wc;

public final class a_2 {
    public interface a_3 { Object d(android.util.JsonReader reader) throws java.io.IOException; }
    public static Object b(android.util.JsonReader reader) throws java.io.IOException {
        reader.skipValue();
        return null;
    }
}
