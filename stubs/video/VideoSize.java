// Stand-in for ExoPlayer 2.16 VideoSize. Only the members the first-commit library copies call.
package video;

public final class VideoSize { public int width; }
