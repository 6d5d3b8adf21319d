// Stand-in for kotlin.jvm.functions.Function0.
package ki;

public interface a_2<R> {
}
