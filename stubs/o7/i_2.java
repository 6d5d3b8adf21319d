// Stand-in for ExoPlayer Extractor (o7.i_2). Only the members the first-commit library copies call.
package o7;

public interface i_2 {}
