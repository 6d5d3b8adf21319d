// Stand-in for ExoPlayer 2.16 BundleableUtil. Only the members the copied library code calls.
package playerutil;

public final class BundleUtil {
    public static java.util.List fromBundleList(player.Bundleable.Creator creator, java.util.List bundles, java.util.List defaultValue) {
        if (bundles == null) return defaultValue;
        java.util.List out = new java.util.ArrayList();
        for (Object b : bundles) out.add(creator.fromBundle((android.os.Bundle) b));
        return out;
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromNullableBundle(player.Bundleable.Creator creator, android.os.Bundle bundle) {
        return bundle == null ? null : (T) creator.fromBundle(bundle);
    }
}
