/*
 * Queue-shaped base built on AtomicInteger whose offer always throws. Subclasses supply the
 * remaining SimpleQueue methods and inherit an atomic int.
 */
package app.reactive;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.internal.fuseable.SimpleQueue;

public abstract class AbstractAtomicSubscriber<T> extends AtomicInteger implements SimpleQueue<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
