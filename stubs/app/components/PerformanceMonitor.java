// Stand-in for firebase-perf FirebasePerformance (unserved). Only the members the copied library code calls.
package app.components;

public class PerformanceMonitor {
    public static logging.PerfLogger logger;
    public PerformanceMonitor(Object app, Object remoteConfig, Object installations, Object transport,
            Object remoteConfigManager, Object configResolver, Object sessionManager) {}
}
