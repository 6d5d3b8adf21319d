// Stand-in for ExoPlayer PlaybackInfo. Only the members the copied library code calls.
package player;

public final class PlaybackInfo { public source.TrackGroupArray trackGroups; }
