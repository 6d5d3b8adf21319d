// Stand-in for datatransport PriorityMapping (i7.a_2): b = valueOf. Only the members the first-commit library copies call.
package i7;

public final class a_2 {
    public static Object b(int value) { return value; }
}
