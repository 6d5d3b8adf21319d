// Stand-in for kotlinx.coroutines.UndispatchedCoroutine (internal there): whether it restores the thread context.
package dispatch;

public class UndispatchedCoroutine {
    public boolean clearThreadContext() {
        return true;
    }
}
