/*
 * Factory that builds a new RequestHandler on every get call from four injected providers, reading
 * values out of concrete holder types rather than through the provider interface.
 */
package app.ads;

public final class ServiceFactory implements InstanceFactory {

    @Override
    public final Object get() {
        // The casts require the given providers to be ConfigHolder, AdHolder and ValueProvider
        // instances; any other implementation throws ClassCastException here.
        return new RequestHandler(requestProvider.get(), ((ConfigHolder)configProvider).getReader(),
                ((AdHolder)settingsProvider).settings, ((ValueProvider)cacheProvider).cache);
    }

    public ServiceFactory(final InstanceProvider<com.google.android.gms.internal.ads.g2_2> requestProvider,
            final InstanceProvider<ConfigReader> configProvider, final InstanceProvider<SettingsHolder> settingsProvider,
            final InstanceProvider<CacheHandler> cacheProvider) {
        this.requestProvider = requestProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
    }

    public final InstanceProvider<com.google.android.gms.internal.ads.g2_2> requestProvider;
    public final InstanceProvider<ConfigReader> configProvider;
    public final InstanceProvider<SettingsHolder> settingsProvider;
    public final InstanceProvider<CacheHandler> cacheProvider;

}
