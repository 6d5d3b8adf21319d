// Stand-in for ExoPlayer 2.16 Consumer (x8.h_2). Only the members the first-commit library copies call.
package x8;

public interface h_2 { void b(Object o); }
