package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import nk.a_2
import app.viewmodel.b_2

class ScopedViewModelFactory<T : ViewModel>(
  val scope: a_2,
  val parameters: b_2<T>
) : ViewModelProvider.Factory {

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The requested modelClass is ignored; the model always comes from parameters through scope.
    return scope.a(parameters.a, parameters.b, parameters.c) as T
  }
}
