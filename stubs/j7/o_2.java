// Stand-in for ExoPlayer ExoPlaybackException (j7.o_2): c = createForUnexpected. Only the members the copied library code calls.
package j7;

public class o_2 extends Exception {
    public static o_2 c(RuntimeException cause, int errorCode) { return new o_2(); }
}
