// Stand-in for an ExoPlayer extractor (x7.e_2). Only the members the copied library code calls.
package x7;

public final class e_2 implements extractor.Extractor {}
