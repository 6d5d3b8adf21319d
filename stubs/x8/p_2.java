// Stand-in for ExoPlayer 2.16 ListenerSet (x8.p_2). Only the members the first-commit library copies call.
package x8;

public final class p_2 {
    public interface a_2 { void c(Object listener); }
    public interface b_2 { void k(Object listener, l_2 flags); }
}
