// Stand-in for ExoPlayer 2.17 TracksInfo (j7.q1_2): a_2 = TrackGroupInfo, v = its CREATOR. Only the members the copied library code calls.
package j7;

public final class q1_2 implements g_2 {
    public q1_2(java.util.List trackGroupInfos) {}
    public static final class a_2 implements g_2 {
        public static final g_2.a_2 v = bundle -> new j7.q1_2.a_2();
    }
}
