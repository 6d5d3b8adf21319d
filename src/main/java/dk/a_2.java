package dk;

public interface a_2 {
    ck.a_2 g();

    final class a_3 {
        // Returns the globally registered container, or fails if none has been started yet.
        public static ck.a_2 a() {
            // Read the shared field once into a local, so the null check and the return see the
            // same value.
            ck.a_2 koin = ek.a_2.a;
            if (koin != null) {
                return koin;
            }
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
    }
}
