// Stand-in for ExoPlayer 2.16 ExoTimeoutException (j7.f0_2). Only the members the copied library code calls.
package j7;

public final class f0_2 extends RuntimeException {
    public f0_2(int timeoutOperation) {}
}
