// Stand-in for the fields of Koin 2.2's ViewModelParameter (clazz, qualifier, parameters as a, b, c)
// that ScopedViewModelFactory reads, over app.viewmodel.ViewModelParams.
package viewmodel

import app.viewmodel.ViewModelParams

val <T> ViewModelParams<T>.a: ri.a_2<T> get() = modelClass
val <T> ViewModelParams<T>.b: lk.a_2? get() = qualifier
val <T> ViewModelParams<T>.c: ki.a_2<kk.a_2>? get() = factory
