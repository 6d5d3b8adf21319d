// Stand-in for ExoPlayer 2.16 Timeline (j7.p1_2): d_2 = Window, b_2 = Period. Only the members the copied library code calls.
package j7;

public abstract class p1_2 {
    public static final class d_2 implements g_2 {
        public static final Object J = new Object();
        public boolean C;
        public static String d(int field) { return Integer.toString(field, 36); }
        public d_2 e(Object uid, m0_2 mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, m0_2.g_2 liveConfiguration,
                long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            return this;
        }
    }
    public static final class b_2 implements g_2 {
        public static String f(int field) { return Integer.toString(field, 36); }
        public b_2 g(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                j8.a_2 adPlaybackState, boolean isPlaceholder) {
            return this;
        }
    }
}
