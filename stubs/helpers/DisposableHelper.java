// Stand-in for io.reactivex.internal.disposables.DisposableHelper over disposables.Disposable.
package helpers;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;

public final class DisposableHelper {
    public static final Disposable DISPOSED = () -> { };

    private DisposableHelper() {
    }

    /** Sets d once; a second call disposes d and returns false. */
    public static boolean setOnce(AtomicReference<Disposable> field, Disposable d) {
        if (field.compareAndSet(null, d)) {
            return true;
        }
        // Unlike RxJava, there is no null check here and no double-set report to its error
        // handler.
        d.dispose();
        return false;
    }

    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.getAndSet(DISPOSED);
        if (current == DISPOSED) {
            return false;
        }
        if (current != null) {
            current.dispose();
        }
        return true;
    }
}
