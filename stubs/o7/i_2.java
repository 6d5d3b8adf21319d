// Stand-in for ExoPlayer Extractor (o7.i_2). Only the members the copied library code calls.
package o7;

public interface i_2 {}
