// Stand-in for ExoPlayer 2.16 AnalyticsListener (its callbacks without arguments, as the copy calls them). Only the members the copied library code calls.
package analytics;

public interface AnalyticsListener {
    default void onMetadata() {}
    default void onLoadData() {}
    default void onPlayerError() {}
    default void onVideoSizeChanged() {}
    default void onVideoSizeReported() {}
    default void onTracksInfoChanged() {}
    default void onMediaMetadataChanged() {}
    default void onPlaybackParametersChanged() {}
    default void onAvailableCommandsChanged() {}
    default void onEvents() {}
    final class EventTime {}
    final class Events {
        /**
         * Ignores both arguments, whereas ExoPlayer's Events keeps them for its contains and get
         * queries.
         */
        public Events(playerutil.FlagSet flags, android.util.SparseArray<EventTime> eventTimes) {}
    }
}
