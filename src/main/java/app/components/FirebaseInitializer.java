/*
 * Runs as an app lifecycle init callback: it fetches the default FirebaseApp, checks that it has
 * not been deleted, then asks the app's component runtime for the PerformanceMonitor.
 */
package app.components;

import appstate.AppLifecycle;

import com.google.firebase.FirebaseApp;

import logging.PerfLogger;

/**
 * Callback that resolves the performance component from the default FirebaseApp.
 * */
public final class FirebaseInitializer implements AppLifecycle.InitCallback {

    @Override
    public void onInitialize() {
        PerfLogger logger = PerformanceMonitor.logger;
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        PerformanceMonitor performanceMonitor = firebaseApp.componentRuntime.get(PerformanceMonitor.class);
    }

}
