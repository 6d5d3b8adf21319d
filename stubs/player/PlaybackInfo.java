// Stand-in for ExoPlayer PlaybackInfo. Only the members the first-commit library copies call.
package player;

public final class PlaybackInfo { public source.TrackGroupArray trackGroups; }
