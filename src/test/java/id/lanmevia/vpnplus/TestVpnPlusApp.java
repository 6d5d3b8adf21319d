/*
 * Koin is stopped before the app's own startup runs, so each test's application starts a fresh
 * Koin context.
 */
package id.lanmevia.vpnplus;

import org.koin.core.context.GlobalContext;

/**
 * Robolectric's test application (found by its name): Robolectric makes a new Application for every
 * test in one JVM, so the Koin that the previous test's app started is stopped first.
 */
public class TestVpnPlusApp extends VpnPlusApp {
    @Override
    public void onCreate() {
        // The order matters: stopping after super.onCreate() would tear down the Koin context this
        // application has just started.
        GlobalContext.INSTANCE.stop();
        super.onCreate();
    }
}
