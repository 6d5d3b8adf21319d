// Stand-in for ExoPlayer MediaCodecUtil (z7.r_2): g_2 = ScoreProvider. Only the members the copied library code calls.
package z7;

public final class r_2 {
    public interface g_2 { int g(Object codecInfo); }
}
