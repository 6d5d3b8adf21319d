// Stand-in for ExoPlayer PlaybackParameters. Only the members the first-commit library copies call.
package player;

public final class PlaybackParameters {}
