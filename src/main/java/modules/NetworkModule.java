package modules;

import kotlin.Lazy;
import org.koin.core.module.Module;
import preferences.AppPreferences;

/**
 * Holds the network module and the Lazy AppPreferences that AuthInterceptor reads.
 */
public final class NetworkModule {
    public static final Module networkModule = oi.d_2.c(false, false, NetworkModuleConfig.INSTANCE, 3);
    public static final Lazy preferencesModule = pk.b_2.b(AppPreferences.class, null, null, null, 14);
}
