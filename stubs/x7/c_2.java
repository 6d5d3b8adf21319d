// Stand-in for an ExoPlayer extractor (x7.c_2). Only the members the copied library code calls.
package x7;

public final class c_2 implements extractor.Extractor {}
