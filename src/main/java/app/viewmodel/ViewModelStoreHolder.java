/*
 * Pairs a non-null ViewModelStore with an optional saved-state owner. Companion.create takes the
 * store from a ViewModelStoreOwner, and the mask constructor follows Kotlin's default-argument
 * form.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewModelStoreHolder {
  public final ViewModelStore store;
  public final SavedStateRegistryOwner savedStateOwner;

  public ViewModelStoreHolder(ViewModelStore store,
                              SavedStateRegistryOwner savedStateOwner) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "store");
    this.store = store;
    this.savedStateOwner = savedStateOwner;
  }

  public ViewModelStoreHolder(ViewModelStore store, SavedStateRegistryOwner savedStateOwner, int mask, DefaultConstructorMarker marker) {
    // Bit 2 sets the owner to null. For example, mask 2 gives a holder with a null owner, while
    // mask 0 keeps the owner that was passed in.
    this(store, ((mask & 2) != 0) ? null : savedStateOwner);
  }

  /**
   * One shared Companion instance serves every call to create.
   */
  public static final ViewModelStoreHolder.Companion Companion = new ViewModelStoreHolder.Companion((DefaultConstructorMarker)null);

  public static final class Companion {
    public Companion() {
    }

    public final ViewModelStoreHolder create(ViewModelStoreOwner storeOwner, SavedStateRegistryOwner savedStateOwner) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
      ViewModelStore store = storeOwner.getViewModelStore();
      // Fails at once if the owner returns a null store, before any holder is built.
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
      return new ViewModelStoreHolder(store, savedStateOwner);
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
