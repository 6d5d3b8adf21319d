// Stand-in for Crashlytics FilesPayload.File (vc.f_2): b_2 = Builder, b = contents, c = filename, a = build. Only the members the copied library code calls.
package vc;

public final class f_2 {
    public static final class b_2 {
        public b_2 b(byte[] contents) { return this; }
        public b_2 c(String filename) { return this; }
        public f_2 a() { return new f_2(); }
    }
}
