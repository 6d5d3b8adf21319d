// Stand-in for datatransport PriorityMapping (int to Priority). Only the members the copied library code calls.
package priority;

public final class PriorityMapping {
    /**
     * Ignores value, unlike datatransport.
     */
    public static PriorityMapping valueOf(int value) { return new PriorityMapping(); }
}
