// Stand-in for an ExoPlayer extractor (x7.b0_2). Only the members the copied library code calls.
package x7;

public final class b0_2 implements extractor.Extractor {}
