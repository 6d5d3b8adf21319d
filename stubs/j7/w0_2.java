// Stand-in for ExoPlayer 2.16 PlaybackException (j7.w0_2). Only the members the copied library code calls.
package j7;

public class w0_2 implements g_2 {
    public w0_2(android.os.Bundle bundle) {}
}
