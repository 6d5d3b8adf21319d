// Stand-in for ExoPlayer 2.16 Rating. Only the members the copied library code calls.
package player;

public abstract class Rating implements Bundleable {}
