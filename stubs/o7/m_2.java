// Stand-in for ExoPlayer 2.16 ExtractorsFactory's default createExtractors(Uri, Map) (o7.m_2). Only the members the copied library code calls.
package o7;

public final class m_2 {
    public static i_2[] a(n_2 factory, android.net.Uri uri, java.util.Map responseHeaders) { return factory.e(); }
}
