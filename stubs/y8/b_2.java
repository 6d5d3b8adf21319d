// Stand-in for ExoPlayer ColorInfo (y8.b_2). Only the members the copied library code calls.
package y8;

public final class b_2 implements j7.g_2 {
    public b_2(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {}
    public static String c(int field) { return Integer.toString(field, 36); }
}
