// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under the name app/random uses.
package markers;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
