// Stand-in for ExoPlayer 2.17 TracksInfo. Only the members the copied library code calls.
package player;

public final class TracksInfo implements Bundleable {
    /**
     * Ignores the list, unlike ExoPlayer.
     */
    public TracksInfo(java.util.List trackGroupInfos) {}
    public static final class TrackGroupInfo implements Bundleable {
        public static final Bundleable.Creator CREATOR = bundle -> new TrackGroupInfo();
    }
}
