// Stand-in for ExoPlayer 2.16 TrackGroupArray. Only the members the first-commit library copies call.
package source;

public final class TrackGroupArray implements player.Bundleable {
    public TrackGroupArray(TrackGroup... groups) {}
}
