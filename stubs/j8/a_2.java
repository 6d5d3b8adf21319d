// Stand-in for ExoPlayer 2.16 AdPlaybackState (j8.a_2): x = NONE, z = CREATOR. Only the members the copied library code calls.
package j8;

public final class a_2 implements j7.g_2 {
    public static final j8.a_2 x = new j8.a_2();
    public static final j7.g_2.a_2 z = bundle -> x;
}
