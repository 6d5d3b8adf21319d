// Stand-in for ExoPlayer 2.16 Player: its Listener (a() is a no-argument callback the copy calls by that
// name), Commands and PositionInfo. Only the members the copied library code calls.
package player;

public interface Player {
    interface Listener {
        default void onPlaybackStateChanged(int state) {}
        default void onTracksChanged(source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray selections) {}
        default void onPlayerError(PlaybackException error) {}
        default void a() {}
    }
    final class Commands {}
    final class PositionInfo implements Bundleable {
        /**
         * Ignores every argument; ExoPlayer keeps them as public fields.
         */
        public PositionInfo(Object windowUid, int windowIndex, MediaItem mediaItem, Object periodUid, int periodIndex,
                long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {}
        public static String keyForField(int field) { return Integer.toString(field, 36); }
    }
}
