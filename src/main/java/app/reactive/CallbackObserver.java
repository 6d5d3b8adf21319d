/*
 * Forwards observer events to four callbacks while holding the upstream Disposable in itself as an
 * AtomicReference. onSubscribe stores it once. onError and onComplete swap in DISPOSED before
 * running their callback, so any later event is dropped or routed to RxJavaPlugins. dispose and
 * isDisposed work on the same reference.
 */
package app.reactive;

import app.rx.Observer;

import disposables.Disposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.CompositeException;

import helpers.DisposableHelper;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.plugins.RxJavaPlugins;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Consumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;

    public final Consumer<? super Disposable> onSubscribe;

    public CallbackObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super Disposable> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onSubscribe(Disposable s) {
        // setOnce accepts only the first Disposable. If the onSubscribe callback throws, upstream
        // is disposed and the error goes through onError, which still runs because the reference
        // holds s, not DISPOSED.
        if (DisposableHelper.setOnce(this, s)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                s.dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            // Marking the reference disposed before the callback runs means a re-entrant onError
            // or onComplete from inside it is not delivered twice.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both the original error and the callback's failure are kept in one
                // CompositeException.
                RxJavaPlugins.onError(new CompositeException(e, ex));
            }
        } else {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                get().dispose();
                // get() disposed only the upstream and left it in this reference, so onError still
                // sees the observer as not disposed and runs the error callback.
                onError(e);
            }
        }
    }
}
