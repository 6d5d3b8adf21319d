// Stand-in for ExoPlayer 2.16 Player. Only the members the copied library code calls.
package player;

public interface Player {
    interface Listener {
        default void onPlaybackStateChanged(int state) {}
        default void onTracksChanged(source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray selections) {}
    }
    final class Commands {}
}
