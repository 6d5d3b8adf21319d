// Stand-in for ExoPlayer 2.16 ExoTimeoutException. Only the members the copied library code calls.
package player;

public final class ExoTimeoutException extends RuntimeException {
    /**
     * Ignores timeoutOperation; ExoPlayer stores it.
     */
    public ExoTimeoutException(int timeoutOperation) {}
}
