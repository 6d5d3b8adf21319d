// Stand-in for ExoPlayer 2.16 HeartRating (j7.i0_2). Only the members the copied library code calls.
package j7;

public final class i0_2 implements g_2 {
    public i0_2() {}
    public i0_2(boolean isHeart) {}
    public static String a(int field) { return Integer.toString(field, 36); }
}
