// Stand-in for datatransport Uploader: its event and metrics stores. Only the members the copied library code calls.
package uploader;

public class Uploader {
    public EventStore eventStore;
    public MetricsStore metricsStore;
    public interface EventStore { void recordSuccess(Iterable events); }
    public interface MetricsStore { void recordLogEventDropped(long count, metrics.DroppedEvent.Reason reason, String logSource); }
}
