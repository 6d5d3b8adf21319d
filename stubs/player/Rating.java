// Stand-in for ExoPlayer 2.16 Rating. Only the members the first-commit library copies call.
package player;

public abstract class Rating implements Bundleable {}
