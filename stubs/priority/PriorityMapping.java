// Stand-in for datatransport PriorityMapping (int to Priority). Only the members the first-commit library copies call.
package priority;

public final class PriorityMapping {
    public static PriorityMapping valueOf(int value) { return new PriorityMapping(); }
}
