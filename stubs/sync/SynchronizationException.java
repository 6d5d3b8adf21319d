// Stand-in for datatransport SynchronizationException. Only the members the first-commit library copies call.
package sync;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) { super(message, cause); }
}
