/*
 * Supplies the AppPreferences instance behind MoreFragment's userStatusStore lazy value. The
 * constructor keeps the owner, qualifier and parameter function. invoke reads them back and asks
 * the Koin container reached through the owner for the AppPreferences type. Because the lazy value
 * runs this function once, all later reads of userStatusStore share one instance.
 */
package app.more;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import preferences.AppPreferences;

/**
 * Looks up AppPreferences by class in the owner's Koin and forwards qualifier and parameters
 * unchanged. MoreFragment passes null for both.
 */
public final class AppPreferencesProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentCallbacks owner;
    public final Qualifier qualifier;
    public final kotlin.jvm.functions.Function0 parameters;


    public AppPreferencesProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, kotlin.jvm.functions.Function0 action) {
        super(0);
        this.owner = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = action;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.owner;
        Qualifier qualifier = this.qualifier;
        kotlin.jvm.functions.Function0 action = this.parameters;
        // The lookup key is the Kotlin class object for AppPreferences, so this resolves whatever
        // the owner's Koin container binds to that type under the given qualifier.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, action);
    }
}
