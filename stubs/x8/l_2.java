// Stand-in for ExoPlayer 2.16 FlagSet (x8.l_2). Only the members the first-commit library copies call.
package x8;

public final class l_2 {}
