// Stand-in for kotlin.jvm.functions.Function1.
package lambdas;

public interface Function1<P, R> {
    R invoke(P p);
}
