// Stand-in for an ExoPlayer extractor. Only the members the first-commit library copies call.
package containerformat;

public final class StreamExtractor implements extractor.Extractor {}
