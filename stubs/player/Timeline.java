// Stand-in for ExoPlayer 2.16 Timeline: its Window and Period. Only the members the copied library code calls.
package player;

public abstract class Timeline {
    public static final class Window implements Bundleable {
        public static final Object SINGLE_WINDOW_UID = new Object();
        public boolean isPlaceholder;
        public static String keyForField(int field) { return Integer.toString(field, 36); }
        /**
         * Stores nothing and returns this; ExoPlayer copies each argument into the window.
         */
        public Window set(Object uid, MediaItem mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, MediaItem.LiveConfiguration liveConfiguration,
                long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            return this;
        }
    }
    public static final class Period implements Bundleable {
        public static String keyForField(int field) { return Integer.toString(field, 36); }
        /**
         * Also stores nothing, unlike ExoPlayer.
         */
        public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                source.AdPlaybackState adPlaybackState, boolean isPlaceholder) {
            return this;
        }
    }
}
