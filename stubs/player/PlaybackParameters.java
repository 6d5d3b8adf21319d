// Stand-in for ExoPlayer 2.16 PlaybackParameters, which is Bundleable there (the served 2.14 one is not). Only the members the copied library code calls.
package player;

public final class PlaybackParameters implements Bundleable {
    /**
     * Ignores both values; ExoPlayer stores them.
     */
    public PlaybackParameters(float speed, float pitch) {}
}
