// Stand-in for ExoPlayer 2.16 ExtractorsFactory (o7.n_2): e = createExtractors(), h = createExtractors(Uri, Map). Only the members the copied library code calls.
package o7;

public interface n_2 {
    i_2[] e();
    default i_2[] h(android.net.Uri uri, java.util.Map responseHeaders) { return m_2.a(this, uri, responseHeaders); }
}
