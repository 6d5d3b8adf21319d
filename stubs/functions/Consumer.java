// Stand-in for io.reactivex.functions.Consumer.
package functions;

public interface Consumer<T> {
    void accept(T t) throws Exception;
}
