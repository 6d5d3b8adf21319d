// Stand-in for firebase-components Deferred. Only the members the first-commit library copies call.
package deferred;

public interface Deferred {
    interface DeferredHandler { void handle(Provider provider); }
}
