// Stand-in for ExoPlayer 2.16 TrackGroup. Only the members the copied library code calls.
package source;

public final class TrackGroup implements player.Bundleable {
    /**
     * Gives null, unlike ExoPlayer.
     */
    public static final player.Bundleable.Creator CREATOR = bundle -> null;
    public TrackGroup(player.Format... formats) {}
}
