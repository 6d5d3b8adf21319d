// Stand-in for ExoPlayer 2.16 HeartRating. Only the members the copied library code calls.
package player;

public final class HeartRating extends Rating {
    /**
     * Ignores the bundle; ExoPlayer restores the rating.
     */
    public static final Bundleable.Creator CREATOR = bundle -> new HeartRating();
    public HeartRating() {}
    public HeartRating(boolean isHeart) {}
    public static String keyForField(int field) { return Integer.toString(field, 36); }
}
