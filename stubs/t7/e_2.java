// Stand-in for an ExoPlayer extractor (t7.e_2). Only the members the copied library code calls.
package t7;

public final class e_2 implements extractor.Extractor {}
