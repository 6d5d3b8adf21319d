/*
 * Carries the inputs for a Koin view model lookup: model class, qualifier, a factory for
 * definition parameters, default arguments, store and saved-state owner. The main constructor
 * requires the class and the store to be non-null. The mask constructor follows Kotlin's
 * default-argument form and sets optional values to null before calling it.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;

 public final class ViewModelParams<T> {
    public final kotlin.reflect.KClass<T> modelClass;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final kotlin.jvm.functions.Function0<org.koin.core.parameter.DefinitionParameters> factory;
    public final Bundle defaultArgs;
    public final ViewModelStore store;
    public final SavedStateRegistryOwner savedStateOwner;

    public ViewModelParams(kotlin.reflect.KClass<T> _clazz, org.koin.core.qualifier.Qualifier _qualifier,
                    kotlin.jvm.functions.Function0<? extends org.koin.core.parameter.DefinitionParameters> _factory, Bundle defaultArgs,
                    ViewModelStore _viewModelStore, SavedStateRegistryOwner savedStateOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_clazz, "clazz");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_viewModelStore, "viewModelStore");
        this.modelClass = _clazz;
        this.qualifier = _qualifier;
        // The unchecked cast narrows the wildcard factory type so the field has a single exact
        // type.
        this.factory = (kotlin.jvm.functions.Function0<org.koin.core.parameter.DefinitionParameters>) _factory;
        this.defaultArgs = defaultArgs;
        this.store = _viewModelStore;
        this.savedStateOwner = savedStateOwner;
    }

    public ViewModelParams(kotlin.reflect.KClass clazz, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 factory, Bundle defaultArgs,
                            ViewModelStore viewModelStore, SavedStateRegistryOwner savedStateOwner, int mask, DefaultConstructorMarker marker) {
        // Each set bit clears one optional argument: 2 clears the qualifier, 4 the factory, 8
        // defaultArgs and 0x20 the owner. For example, mask 6 clears the qualifier and factory but
        // keeps defaultArgs and the owner. No bit clears the class or the store, which the main
        // constructor checks.
        this(clazz, (mask & 2) != 0 ? null : qualifier, (mask & 4) != 0 ? null : factory,
                (mask & 8) != 0 ? null : defaultArgs, viewModelStore,
                (mask & 0x20) != 0 ? null : savedStateOwner);
    }
}
