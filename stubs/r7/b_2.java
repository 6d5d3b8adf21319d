// Stand-in for an ExoPlayer extractor (r7.b_2). Only the members the copied library code calls.
package r7;

public final class b_2 implements extractor.Extractor {}
