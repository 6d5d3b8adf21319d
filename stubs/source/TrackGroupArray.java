// Stand-in for ExoPlayer 2.16 TrackGroupArray. Only the members the copied library code calls.
package source;

public final class TrackGroupArray implements player.Bundleable {
    public TrackGroupArray(TrackGroup... groups) {}
}
