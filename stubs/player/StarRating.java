// Stand-in for ExoPlayer 2.16 StarRating. Only the members the copied library code calls.
package player;

public final class StarRating extends Rating {
    /**
     * Always StarRating(5), unlike ExoPlayer, which reads the bundle.
     */
    public static final Bundleable.Creator CREATOR = bundle -> new StarRating(5);
    public StarRating(int maxStars) {}
    public StarRating(int maxStars, float starRating) {}
    public static String keyForField(int field) { return Integer.toString(field, 36); }
}
