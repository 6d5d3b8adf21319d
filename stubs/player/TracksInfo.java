// Stand-in for ExoPlayer 2.16 TracksInfo. Only the members the copied library code calls.
package player;

public final class TracksInfo {}
