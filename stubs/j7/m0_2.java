// Stand-in for ExoPlayer 2.16 MediaItem (j7.m0_2): x = CREATOR, g_2 = LiveConfiguration. Only the members the copied library code calls.
package j7;

public final class m0_2 implements g_2 {
    public static final g_2.a_2 x = bundle -> new m0_2();
    public static final class g_2 implements j7.g_2 {
        public static final j7.g_2.a_2 x = bundle -> new g_2();
    }
}
