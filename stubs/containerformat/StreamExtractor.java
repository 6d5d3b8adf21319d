// Stand-in for an ExoPlayer extractor. Only the members the copied library code calls.
package containerformat;

public final class StreamExtractor implements extractor.Extractor {}
