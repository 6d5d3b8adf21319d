// Stand-in for ExoPlayer AnalyticsCollector. Only the members the copied library code calls.
package analytics;

public class AnalyticsCollector {
    public android.util.SparseArray<AnalyticsListener.EventTime> eventTimes = new android.util.SparseArray<>();
}
