// Stand-in for ExoPlayer 2.16 VideoSize (y8.r_2). Only the members the copied library code calls.
package y8;

public final class r_2 implements j7.g_2 {
    public r_2(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
    public static String a(int field) { return Integer.toString(field, 36); }
}
