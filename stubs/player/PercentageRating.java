// Stand-in for ExoPlayer 2.16 PercentageRating. Only the members the copied library code calls.
package player;

public final class PercentageRating extends Rating {
    /**
     * Ignores the bundle; ExoPlayer restores the percent.
     */
    public static final Bundleable.Creator CREATOR = bundle -> new PercentageRating();
    public PercentageRating() {}
    public PercentageRating(float percent) {}
}
