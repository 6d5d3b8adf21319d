// Stand-in for an ExoPlayer extractor (x7.a_2). Only the members the copied library code calls.
package x7;

public final class a_2 implements extractor.Extractor {}
