// Stand-in for datatransport SQLiteEventStore. Only the members the first-commit library copies call.
package store;

public interface EventStore {
    interface Function { Object apply(Object o); }
}
