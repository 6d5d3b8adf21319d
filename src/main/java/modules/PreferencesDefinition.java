/*
 * Koin singleton factory that creates AppPreferences from the Android context Koin was started
 * with. Both this module's registration and the global lazy in NetworkModule reach this
 * definition.
 */
package modules;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import preferences.AppPreferences;

public final class PreferencesDefinition extends Lambda implements Function2 {
    public static final PreferencesDefinition INSTANCE = new PreferencesDefinition();

    @Override
    public Object invoke(Object o, Object o2) {
        Scope single = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails if Koin was started without an Android context; the context is passed on as is,
        // not swapped for the application context as DatabaseDefinition does.
        Context androidContext = org.koin.android.ext.koin.ModuleExtKt.androidContext(single);
        Intrinsics.checkNotNullParameter(androidContext, "context");
        return new AppPreferences(androidContext);
    }

    public PreferencesDefinition() {
        super(2);
    }
}
