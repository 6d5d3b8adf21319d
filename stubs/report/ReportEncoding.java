// Stand-in for Crashlytics report encoding. Only the members the copied library code calls.
package report;

public final class ReportEncoding {
    public static final java.nio.charset.Charset UTF_8 = java.nio.charset.StandardCharsets.UTF_8;
}
