// Stand-in for ExoPlayer 2.16 PercentageRating (j7.v0_2). Only the members the copied library code calls.
package j7;

public final class v0_2 implements g_2 {
    public v0_2() {}
    public v0_2(float percent) {}
}
