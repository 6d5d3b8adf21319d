// Stand-in for ExoPlayer 2.16 Player (j7.z0_2): c_2 = Listener, f_2 = PositionInfo. Only the members the copied library code calls.
package j7;

public interface z0_2 {
    interface c_2 {
        void a();
        void w(Object error);
    }
    final class f_2 implements g_2 {
        public f_2(Object windowUid, int windowIndex, m0_2 mediaItem, Object periodUid, int periodIndex,
                long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {}
        public static String a(int field) { return Integer.toString(field, 36); }
    }
}
