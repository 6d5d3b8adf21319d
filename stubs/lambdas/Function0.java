// Stand-in for kotlin.jvm.functions.Function0 under the name app/random/ViewModelKt uses (see ki.a_2).
package lambdas;

public interface Function0<R> extends ki.a_2<R> {
    R invoke();
}
