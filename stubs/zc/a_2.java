// Stand-in for Crashlytics CrashlyticsReportJsonTransform (zc.a_2): b = its JSON encoder, h = encode. Only the members the copied library code calls.
package zc;

public final class a_2 {
    public static final a_2 b = new a_2();
    public String h(vc.a0_2 report) { return "{}"; }
}
