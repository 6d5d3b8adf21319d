// Stand-in for kotlinx.coroutines.DispatchedTask (internal there): a task's state and its result.
package dispatch;

public abstract class DispatchedTask<T> {
    public abstract Object takeState();

    /** The failure a state holds, or null. */
    public Throwable getExceptionalResult(Object state) {
        // A bare Throwable state counts as a failure here, while kotlinx wraps failures in
        // CompletedExceptionally and reads its cause.
        return state instanceof Throwable ? (Throwable) state : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }
}
