// Stand-in for ExoPlayer AnalyticsCollector. Only the members the first-commit library copies call.
package analytics;

public class AnalyticsCollector {
    public android.util.SparseArray<AnalyticsListener.EventTime> eventTimes = new android.util.SparseArray<>();
}
