// Stand-in for kotlin.reflect.KClass under the name app/random/ViewModelKt uses (see ri.a_2).
package reflect;

public interface KClass<T> extends ri.a_2<T> {
}
