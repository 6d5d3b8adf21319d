/*
 * Supplies a PerformanceMonitor built from seven injected providers, one for each constructor
 * argument. The constructor only stores the providers, and nothing is resolved until get is
 * called, so each dependency only needs to be resolvable at that point.
 */
package app.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import config.ConfigResolver;

import inject.Provider;

import installations.InstallationsApi;

import providers.ComponentProvider;

import remote.RemoteConfigComponent;

import transport.TransportFactory;

public final class PerfDependencyFactory implements Provider {
    public final Provider<FirebaseApp> firebaseApp;
    public final Provider<ComponentProvider<RemoteConfigComponent>> remoteConfigProvider;
    public final Provider<InstallationsApi> installationsProvider;
    /**
     * Holds the ComponentProvider for TransportFactory, which is passed to PerformanceMonitor as
     * its fourth argument.
     */
    public final Provider<ComponentProvider<TransportFactory>> remoteConfigClientProvider;
    public final Provider<RemoteConfigManager> remoteConfigManager;
    public final Provider<ConfigResolver> configResolver;
    public final Provider<SessionManager> sessionManager;

    public PerfDependencyFactory(final Provider<FirebaseApp> firebaseApp, final Provider<ComponentProvider<RemoteConfigComponent>> remoteConfigProvider, final Provider<InstallationsApi> installationsProvider, final Provider<ComponentProvider<TransportFactory>> remoteConfigClientProvider, final Provider<RemoteConfigManager> remoteConfigManager, final Provider<ConfigResolver> configResolver, final Provider<SessionManager> sessionManager) {
        this.firebaseApp = firebaseApp;
        this.remoteConfigProvider = remoteConfigProvider;
        this.installationsProvider = installationsProvider;
        this.remoteConfigClientProvider = remoteConfigClientProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
    }

    /**
     * Each call resolves all seven providers in field order and builds a fresh PerformanceMonitor;
     * no instance is kept between calls.
     */
    @Override
    public Object get() {
        return new PerformanceMonitor(this.firebaseApp.get(), this.remoteConfigProvider.get(), this.installationsProvider.get(), this.remoteConfigClientProvider.get(), this.remoteConfigManager.get(), this.configResolver.get(), this.sessionManager.get());
    }
}
