// Stand-in for ExoPlayer 2.16 ThumbRating. Only the members the copied library code calls.
package player;

public final class ThumbRating extends Rating {
    /**
     * Ignores the bundle, unlike ExoPlayer.
     */
    public static final Bundleable.Creator CREATOR = bundle -> new ThumbRating();
}
