// Stand-in for ExoPlayer Id3Decoder (f8.g_2): a_2 = FramePredicate. Only the members the copied library code calls.
package f8;

public final class g_2 {
    public interface a_2 { boolean g(int majorVersion, int id0, int id1, int id2, int id3); }
}
