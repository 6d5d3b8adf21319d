// Stand-in for kotlin.coroutines.Continuation under the name app/random/ViewModelKt uses.
package coroutines;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
