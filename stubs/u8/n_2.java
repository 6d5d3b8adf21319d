// Stand-in for ExoPlayer 2.16 TrackSelectionParameters (u8.n_2): a_2 = Builder. Only the members the copied library code calls.
package u8;

public class n_2 implements j7.g_2 {
    public n_2(a_2 builder) {}
    public static class a_2 {
        public a_2(android.os.Bundle bundle) {}
    }
}
