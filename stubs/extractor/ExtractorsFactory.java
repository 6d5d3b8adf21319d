// Stand-in for ExoPlayer 2.16 ExtractorsFactory. Only the members the copied library code calls.
package extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    default Extractor[] createExtractors(android.net.Uri uri, java.util.Map map) {
        return ExtractorsFactories.createForUri(this, uri, map);
    }
}
