// Stand-in for ExoPlayer 2.16 BundleableUtil (x8.b_2): b = fromBundleList, c = fromNullableBundle. Only the members the copied library code calls.
package x8;

public final class b_2 {
    public static java.util.List b(j7.g_2.a_2 creator, java.util.List bundles, java.util.List defaultValue) {
        if (bundles == null) return defaultValue;
        java.util.List out = new java.util.ArrayList();
        for (Object b : bundles) out.add(creator.f((android.os.Bundle) b));
        return out;
    }
    @SuppressWarnings("unchecked")
    public static <T> T c(j7.g_2.a_2 creator, android.os.Bundle bundle) {
        return bundle == null ? null : (T) creator.f(bundle);
    }
}
