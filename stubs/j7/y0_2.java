// Stand-in for ExoPlayer 2.16 PlaybackParameters (j7.y0_2). Only the members the copied library code calls.
package j7;

public final class y0_2 implements g_2 {
    public y0_2(float speed, float pitch) {}
}
