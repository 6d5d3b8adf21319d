// Stand-in for datatransport LogEventDropped. Only the members the copied library code calls.
package metrics;

public final class DroppedEvent {
    public enum Reason { INVALID_PAYLOD }
}
