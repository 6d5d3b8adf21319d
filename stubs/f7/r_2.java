// Stand-in for datatransport SQLiteEventStore (f7.r_2). Only the members the copied library code calls.
package f7;

public final class r_2 {
    public interface b_2 { Object apply(Object o); }
}
