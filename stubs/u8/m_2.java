// Stand-in for ExoPlayer 2.17 TrackSelectionOverrides (u8.m_2): a_2 = TrackSelectionOverride, r = its track group, t = CREATOR. Only the members the copied library code calls.
package u8;

public final class m_2 implements j7.g_2 {
    public m_2(java.util.Map overrides) {}
    public static final class a_2 implements j7.g_2 {
        public static final j7.g_2.a_2 t = bundle -> new u8.m_2.a_2();
        public Object r;
    }
}
