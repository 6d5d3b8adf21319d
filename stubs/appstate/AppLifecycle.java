// Stand-in for firebase-perf AppStateMonitor. Only the members the copied library code calls.
package appstate;

public class AppLifecycle {
    public interface InitCallback { void onInitialize(); }
}
