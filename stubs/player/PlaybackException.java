// Stand-in for ExoPlayer 2.16 PlaybackException. Only the members the copied library code calls.
package player;

public class PlaybackException extends Exception implements Bundleable {
    public PlaybackException() {}
    /**
     * Ignores the bundle, unlike ExoPlayer.
     */
    public PlaybackException(android.os.Bundle bundle) {}
}
