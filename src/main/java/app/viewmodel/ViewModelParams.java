package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.m0_2;
import androidx.savedstate.c_2;

import li.e_2;

 public final class ViewModelParams<T> {
    public final ri.a_2<T> modelClass;
    public final lk.a_2 qualifier;
    public final ki.a_2<kk.a_2> factory;
    public final Bundle defaultArgs;
    public final m0_2 store;
    public final c_2 savedStateOwner;

    /**
     * Only the class and store are checked; qualifier, factory, defaultArgs and savedStateOwner
     * may be null.
     */
    public ViewModelParams(ri.a_2<T> _clazz, lk.a_2 _qualifier,
                    ki.a_2<? extends kk.a_2> _factory, Bundle defaultArgs,
                    m0_2 _viewModelStore, c_2 savedStateOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_clazz, "clazz");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_viewModelStore, "viewModelStore");
        this.modelClass = _clazz;
        this.qualifier = _qualifier;
        // Narrows the wildcard type; the reference itself is unchanged.
        this.factory = (ki.a_2<kk.a_2>) _factory;
        this.defaultArgs = defaultArgs;
        this.store = _viewModelStore;
        this.savedStateOwner = savedStateOwner;
    }

    /**
     * Mask bits null out arguments: 2 qualifier, 4 factory, 8 defaultArgs, 0x20 savedStateOwner.
     * Example: mask 0x0A drops qualifier and defaultArgs. The class and store always pass through.
     */
    public ViewModelParams(ri.a_2 clazz, lk.a_2 qualifier, ki.a_2 factory, Bundle defaultArgs,
                            m0_2 viewModelStore, c_2 savedStateOwner, int mask, e_2 marker) {
        this(clazz, (mask & 2) != 0 ? null : qualifier, (mask & 4) != 0 ? null : factory,
                (mask & 8) != 0 ? null : defaultArgs, viewModelStore,
                (mask & 0x20) != 0 ? null : savedStateOwner);
    }
}
