// Stand-in for kotlin.coroutines.Continuation.
package ei;

public interface d_2<T> {
}
