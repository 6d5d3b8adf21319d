// Stand-in for datatransport SynchronizationGuard. Only the members the first-commit library copies call.
package sync;

public interface SynchronizationGuard {
    interface CriticalSection { Object execute(); }
}
