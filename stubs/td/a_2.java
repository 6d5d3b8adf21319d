// Stand-in for firebase-common-ktx's Firebase object (not served), under the obfuscated name the
// app's code passes to nc.a_2.a (td.a_2.a).
package td;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
