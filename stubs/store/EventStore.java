// Stand-in for datatransport SQLiteEventStore. Only the members the copied library code calls.
package store;

public interface EventStore {
    interface Function { Object apply(Object o); }
}
