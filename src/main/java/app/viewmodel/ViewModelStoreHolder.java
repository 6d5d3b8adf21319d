package app.viewmodel;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0_2;
import androidx.savedstate.c_2;

import li.e_2;

public final class ViewModelStoreHolder {
  public final m0_2 store;
  public final c_2 savedStateOwner;

  /**
   * savedStateOwner is left unchecked and may be null.
   */
  public ViewModelStoreHolder(m0_2 store,
                              c_2 savedStateOwner) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "store");
    this.store = store;
    this.savedStateOwner = savedStateOwner;
  }

  /**
   * Bit 2 of mask forces savedStateOwner to null; other bits and marker are ignored.
   */
  public ViewModelStoreHolder(m0_2 store, c_2 savedStateOwner, int mask, e_2 marker) {
    this(store, ((mask & 2) != 0) ? null : savedStateOwner);
  }

  public static final ViewModelStoreHolder.Companion Companion = new ViewModelStoreHolder.Companion((e_2)null);

  public static final class Companion {
    public Companion() {
    }

    /**
     * Takes the store from the owner, so holders built from one owner share that store.
     */
    public final ViewModelStoreHolder create(n0_2 storeOwner, c_2 savedStateOwner) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
      m0_2 store = storeOwner.v();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
      return new ViewModelStoreHolder(store, savedStateOwner);
    }

    public Companion(e_2 marker) {
    }
  }
}
