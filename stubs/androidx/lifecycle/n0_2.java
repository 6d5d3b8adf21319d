// Stand-in for androidx.lifecycle.ViewModelStoreOwner (getViewModelStore as v()).
package androidx.lifecycle;

public interface n0_2 {
    m0_2 v();
}
