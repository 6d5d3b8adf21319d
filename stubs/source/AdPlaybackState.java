// Stand-in for ExoPlayer 2.16 AdPlaybackState. Only the members the copied library code calls.
package source;

public final class AdPlaybackState implements player.Bundleable {
    public static final AdPlaybackState NONE = new AdPlaybackState();
    /**
     * Always NONE, unlike ExoPlayer.
     */
    public static final player.Bundleable.Creator CREATOR = bundle -> NONE;
}
