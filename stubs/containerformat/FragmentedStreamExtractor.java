// Stand-in for ExoPlayer FragmentedMp4Extractor. Only the members the copied library code calls.
package containerformat;

public final class FragmentedStreamExtractor implements extractor.Extractor {}
