// Stand-in for ExoPlayer 2.16 ExtractorsFactory's default createExtractors(Uri, Map). Only the members the copied library code calls.
package extractor;

public final class ExtractorsFactories {
    public static Extractor[] createForUri(ExtractorsFactory factory, android.net.Uri uri, java.util.Map map) {
        return factory.createExtractors();
    }
}
