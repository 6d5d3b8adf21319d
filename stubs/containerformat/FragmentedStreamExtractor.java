// Stand-in for ExoPlayer FragmentedMp4Extractor. Only the members the first-commit library copies call.
package containerformat;

public final class FragmentedStreamExtractor implements extractor.Extractor {}
