// Stand-in for ExoPlayer Extractor. Only the members the first-commit library copies call.
package extractor;

public interface Extractor {}
