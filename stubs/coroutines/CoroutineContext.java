// Stand-in for kotlin.coroutines.CoroutineContext under the name app/random/ViewModelKt uses.
package coroutines;

public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
}
