// Stand-in for kotlinx.coroutines.internal.ThreadState (internal there): a context and n saved values
// with their elements.
package threading;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

/**
 * Lacks kotlinx's append and restore; i is public.
 */
public final class ThreadState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement<?>[] elements;
    public int i;

    public ThreadState(CoroutineContext context, int n) {
        this.context = context;
        this.values = new Object[n];
        this.elements = new ThreadContextElement<?>[n];
    }
}
