// Stand-in for an ExoPlayer extractor (q7.b_2). Only the members the first-commit library copies call.
package q7;

public final class b_2 implements o7.i_2 {}
