// Stand-in for datatransport SQLiteEventStore (f7.r_2). Only the members the first-commit library copies call.
package f7;

public final class r_2 {
    public interface b_2 { Object apply(Object o); }
}
