// Stand-in for RxJava 2's ObservableCreate, whose CreateEmitter is package-private there: the emitter's
// downstream observer as a field.
package rxcreate;

public final class CreatedObservable {
    public abstract static class CreateEmitter extends java.util.concurrent.atomic.AtomicReference<io.reactivex.disposables.Disposable>
            implements io.reactivex.ObservableEmitter<Object> {
        public io.reactivex.Observer<Object> observer;
    }
}
