// Stand-in for ExoPlayer DrmSessionEventListener (n7.h_2): a_2 = its listener calls. Only the members the copied library code calls.
package n7;

public interface h_2 {
    interface a_2 {
        void a();
        void b();
        void c();
    }
}
