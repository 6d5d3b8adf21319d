/*
 * Holds the Koin network module, plus an AppPreferences resolved lazily from the global Koin
 * context, which AuthInterceptor reads on each request.
 */
package modules;

import kotlin.Lazy;
import org.koin.core.module.Module;
import preferences.AppPreferences;

public final class NetworkModule {
    public static final Module networkModule = org.koin.dsl.ModuleKt.module(false, false, NetworkModuleConfig.INSTANCE);
    public static final Lazy preferencesModule = org.koin.java.KoinJavaComponent.inject(AppPreferences.class);
}
