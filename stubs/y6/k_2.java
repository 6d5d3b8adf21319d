// Stand-in for datatransport AutoValue_TransportContext (y6.k_2): b_2 = its Builder, b = extras. Only the members the copied library code calls.
package y6;

public final class k_2 extends t_2 {
    public static final class b_2 extends t_2.a_2 {
        public byte[] b;
        public t_2.a_2 b(String backendName) { return this; }
        public t_2.a_2 c(Object priority) { return this; }
        public t_2 a() { return new k_2(); }
    }
}
