// Stand-in for ExoPlayer 2.16 HeartRating. Only the members the first-commit library copies call.
package player;

public final class HeartRating extends Rating {
    public static final Bundleable.Creator CREATOR = bundle -> new HeartRating();
}
