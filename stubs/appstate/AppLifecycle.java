// Stand-in for firebase-perf AppStateMonitor. Only the members the first-commit library copies call.
package appstate;

public class AppLifecycle {
    public interface InitCallback { void onInitialize(); }
}
