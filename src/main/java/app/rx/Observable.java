/*
 * Base for a push source. subscribe null-checks the observer and hands it to subscribeActual,
 * which each subclass implements.
 */
package app.rx;

import java.util.Objects;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.plugins.RxJavaPlugins;

public abstract class Observable<T> implements ObservableSource<T> {
    public abstract void subscribeActual(Observer<? super T> observer);

    public final void subscribe(Observer<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            // A NullPointerException is passed through unchanged, not wrapped.
            throw e;
        } catch (Throwable th) {
            // Other failures are reported and rethrown wrapped in a NullPointerException.
            Exceptions.throwIfFatal(th);
            // throwIfFatal rethrows fatal JVM errors first, so only non-fatal ones reach the
            // RxJava error hook.
            RxJavaPlugins.onError(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }

    }
}
