// Stand-in for kotlinx.coroutines.internal.ThreadState: a context and n saved values with their elements.
package threading;

import kotlin.coroutines.CoroutineContext;

import app.util.bytes.o1_2;

public final class v_2 {
    public final CoroutineContext a;
    public final Object[] b;
    public final o1_2<?>[] c;
    public int d;

    public v_2(CoroutineContext context, int n) {
        this.a = context;
        this.b = new Object[n];
        this.c = new o1_2<?>[n];
    }
}
