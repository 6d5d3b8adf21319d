// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation (delegate, countOrElement).
package threading;

import kotlin.coroutines.Continuation;

public abstract class DispatchedContinuation<T> implements Continuation<T> {
    public Continuation<T> delegate;
    public Object countOrElement;
}
