// Stand-in for Koin 2.2's StateViewModelFactory: creates the model through the scope, as ScopedViewModelFactory does.
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelParams;
import org.koin.core.scope.Scope;

public class ScopedSavedStateViewModelFactory implements ViewModelProvider.Factory {
    public final Scope scope;
    public final ViewModelParams<?> params;

    public ScopedSavedStateViewModelFactory(Scope scope, ViewModelParams<?> params) {
        this.scope = scope;
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // No SavedStateHandle is passed; Koin's StateViewModelFactory adds one to the parameters.
        return (T) scope.get(params.modelClass, params.qualifier, params.factory);
    }
}
