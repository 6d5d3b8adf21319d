// Stand-in for RxJava ObservableCreate (its package-private CreateEmitter). Only the members the first-commit library copies call.
package rxcreate;

public final class CreatedObservable {
    public static final class CreateEmitter extends java.util.concurrent.atomic.AtomicReference<io.reactivex.disposables.Disposable>
            implements rxcore.Emitter {
        public io.reactivex.Observer<Object> observer;
    }
}
