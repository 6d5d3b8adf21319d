// Stand-in for io.reactivex.disposables.Disposable as app/rx and app/reactive use it (dispose only).
package disposables;

public interface Disposable {
    void dispose();
}
