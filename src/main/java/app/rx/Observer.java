/*
 * Callbacks an Observable pushes to: handle, items, error, completion.
 */
package app.rx;

import disposables.Disposable;

public interface Observer<T> {
    void onSubscribe(Disposable disposable);

    void onError(Throwable e);

    void onComplete();

    void onNext(T t);
}
