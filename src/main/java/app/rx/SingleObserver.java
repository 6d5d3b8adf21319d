/*
 * Callbacks for a Single: subscription handle, one value, or an error.
 */
package app.rx;

import disposables.Disposable;

public interface SingleObserver<T> {
    void onSuccess(T value);
    void onSubscribe(Disposable d);
    void onError(Throwable e);
}
