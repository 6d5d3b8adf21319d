// Stand-in for io.reactivex.ObservableSource, the type app.rx.Observable implements.
package app.rx;

public interface ObservableSource<T> {
}
