// Stand-in for ExoPlayer 2.16 Format. Only the members the copied library code calls.
package player;

public final class Format implements Bundleable {
    /**
     * Gives null, unlike ExoPlayer.
     */
    public static final Bundleable.Creator CREATOR = bundle -> null;
}
