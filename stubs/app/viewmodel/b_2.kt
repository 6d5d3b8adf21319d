// Stand-in for Koin 2.2's ViewModelParameter: the app's copy of it, app.viewmodel.ViewModelParams.
package app.viewmodel

typealias b_2<T> = ViewModelParams<T>
