// Stand-in for ExoPlayer 2.16 Bundleable (j7.g_2); a_2 = Creator with f = fromBundle. Only the members the copied library code calls.
package j7;

public interface g_2 {
    interface a_2 { g_2 f(android.os.Bundle bundle); }
}
