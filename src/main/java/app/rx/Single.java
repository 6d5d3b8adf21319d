/*
 * Base for a one-value source. subscribe null-checks the SingleObserver and runs subscribeActual.
 */
package app.rx;

import java.util.Objects;

import io.reactivex.exceptions.Exceptions;

public abstract class Single<T> implements SingleSource<T> {
    public abstract void subscribeActual(SingleObserver<? super T> singleObserver);

    public final void subscribe(SingleObserver<? super T> singleObserver) {
        Objects.requireNonNull(singleObserver, "observer is null");
        try {
            subscribeActual(singleObserver);
        } catch (NullPointerException e) {
            // NullPointerExceptions pass through unchanged.
            throw e;
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            // Unlike Observable, the failure is not sent to RxJavaPlugins.onError; it is only
            // wrapped as the cause.
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }
}
