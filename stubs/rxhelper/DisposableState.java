// Stand-in for RxJava DisposableHelper: the library's own DISPOSED. Only the members the first-commit library copies call.
package rxhelper;

public final class DisposableState {
    public static final io.reactivex.disposables.Disposable DISPOSED = io.reactivex.internal.disposables.DisposableHelper.DISPOSED;
}
