// Stand-in for io.reactivex.internal.fuseable.SimpleQueue (offer only).
package fuseable;

public interface SimpleQueue<T> {
    boolean offer(T value);
}
