// Stand-in for datatransport LogEventDropped. Only the members the first-commit library copies call.
package metrics;

public final class DroppedEvent {
    public enum Reason { INVALID_PAYLOD }
}
