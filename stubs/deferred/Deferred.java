// Stand-in for firebase-components Deferred. Only the members the copied library code calls.
package deferred;

public interface Deferred {
    interface DeferredHandler { void handle(Provider provider); }
}
