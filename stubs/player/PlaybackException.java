// Stand-in for ExoPlayer 2.16 PlaybackException. Only the members the first-commit library copies call.
package player;

public class PlaybackException extends Exception {}
