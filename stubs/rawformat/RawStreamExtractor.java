// Stand-in for an ExoPlayer extractor. Only the members the first-commit library copies call.
package rawformat;

public final class RawStreamExtractor implements extractor.Extractor {}
