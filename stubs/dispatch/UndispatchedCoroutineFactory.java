// Stand-in for kotlinx.coroutines' updateUndispatchedCompletion: here no continuation runs undispatched.
package dispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class UndispatchedCoroutineFactory {
    private UndispatchedCoroutineFactory() {
    }

    public static UndispatchedCoroutine create(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        return null;
    }
}
