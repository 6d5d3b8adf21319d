// Stand-in for datatransport SynchronizationException. Only the members the copied library code calls.
package sync;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) { super(message, cause); }
}
