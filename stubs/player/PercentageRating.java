// Stand-in for ExoPlayer 2.16 PercentageRating. Only the members the first-commit library copies call.
package player;

public final class PercentageRating extends Rating {
    public static final Bundleable.Creator CREATOR = bundle -> new PercentageRating();
}
