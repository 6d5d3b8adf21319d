// Stand-in for datatransport Uploader: its event and metrics stores. Only the members the first-commit library copies call.
package uploader;

public class Uploader {
    public EventStore eventStore;
    public MetricsStore metricsStore;
    public interface EventStore { void recordSuccess(Iterable events); }
    public interface MetricsStore { void recordLogEventDropped(long count, metrics.DroppedEvent.Reason reason, String logSource); }
}
