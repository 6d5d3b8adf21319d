// Stand-in for kotlinx.coroutines.ThreadContextElement (updateThreadContext as w0, restoreThreadContext as s0).
package app.util.bytes;

import kotlin.coroutines.CoroutineContext;

public interface o1_2<S> extends CoroutineContext.Element {
    S w0(CoroutineContext context);

    void s0(CoroutineContext context, S oldState);
}
