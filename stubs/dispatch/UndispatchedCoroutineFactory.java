// Stand-in for kotlinx.coroutines' updateUndispatchedCompletion: here no continuation runs undispatched.
package dispatch;

import coroutines.Continuation;
import coroutines.CoroutineContext;

public final class UndispatchedCoroutineFactory {
    private UndispatchedCoroutineFactory() {
    }

    public static UndispatchedCoroutine create(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        return null;
    }
}
