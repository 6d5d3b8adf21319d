// Stand-in for ExoPlayer 2.16 MediaMetadata. Only the members the copied library code calls.
package player;

public final class MediaMetadata implements Bundleable {
    public static final MediaMetadata EMPTY = new MediaMetadata();
    /**
     * Always EMPTY; ExoPlayer reads the bundle.
     */
    public static final Bundleable.Creator CREATOR = bundle -> EMPTY;
}
