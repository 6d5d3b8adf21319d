// Stand-in for ExoPlayer 2.16 TracksInfo. Only the members the first-commit library copies call.
package player;

public final class TracksInfo {}
