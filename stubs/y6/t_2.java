// Stand-in for datatransport TransportContext (y6.t_2): a = builder(). Only the members the copied library code calls.
package y6;

public abstract class t_2 {
    public static a_2 a() { return new k_2.b_2(); }
    public abstract static class a_2 {
        public abstract a_2 b(String backendName);
        public abstract a_2 c(Object priority);
        public abstract t_2 a();
    }
}
