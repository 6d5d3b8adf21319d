// Stand-in for ExoPlayer 2.16 ExoPlaybackException. Only the members the copied library code calls.
package player;

public class ExoPlaybackException extends PlaybackException {
    /**
     * Ignores cause and errorCode; ExoPlayer keeps both.
     */
    public static ExoPlaybackException createForUnexpected(RuntimeException cause, int errorCode) { return new ExoPlaybackException(); }
}
