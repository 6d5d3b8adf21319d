// Stand-in for ExoPlayer Extractor. Only the members the copied library code calls.
package extractor;

public interface Extractor {}
