// Stand-in for datatransport SynchronizationGuard. Only the members the copied library code calls.
package sync;

public interface SynchronizationGuard {
    interface CriticalSection { Object execute(); }
}
