// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker.
package li;

public final class e_2 {
    private e_2() {
    }
}
