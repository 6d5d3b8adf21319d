// Stand-in for datatransport PriorityMapping (i7.a_2): b = valueOf. Only the members the copied library code calls.
package i7;

public final class a_2 {
    public static Object b(int value) { return value; }
}
