// Stand-in for an ExoPlayer extractor. Only the members the copied library code calls.
package rawformat;

public final class RawStreamExtractor implements extractor.Extractor {}
