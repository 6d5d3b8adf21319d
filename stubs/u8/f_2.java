// Stand-in for ExoPlayer 2.16 DefaultTrackSelector (u8.f_2): f_3 = SelectionOverride, e_2 = Parameters builder. Only the members the copied library code calls.
package u8;

public final class f_2 {
    public static final class f_3 implements j7.g_2 {
        public f_3(int groupIndex, int[] tracks, int type) {}
        public static String a(int field) { return Integer.toString(field, 36); }
    }
    public static final class e_2 {
        public e_2(android.os.Bundle bundle, Object unused) {}
        public j7.g_2 e() { return new u8.n_2(new u8.n_2.a_2(new android.os.Bundle())); }
    }
}
