// Stand-in for io.reactivex.functions.Action.
package functions;

public interface Action {
    void run() throws Exception;
}
