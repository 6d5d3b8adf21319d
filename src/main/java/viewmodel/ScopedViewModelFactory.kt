/*
 * Creates ViewModels by resolving them from a Koin scope with the class, qualifier and factory
 * held in parameters, and ignores the class passed to create.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope
import app.viewmodel.ViewModelParams

class ScopedViewModelFactory<T : ViewModel>(
  val scope: Scope,
  val parameters: ViewModelParams<T>
) : ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return scope.get(parameters.modelClass, parameters.qualifier, parameters.factory) as T
  }
}
