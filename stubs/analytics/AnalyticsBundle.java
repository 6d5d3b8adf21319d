// Stand-in for firebase-analytics-ktx's ParametersBuilder (not served), under the other name the
// app's code calls (analytics.AnalyticsBundle); the same as tracking.AnalyticsBundle.
package analytics;

public final class AnalyticsBundle extends tracking.AnalyticsBundle {
}
