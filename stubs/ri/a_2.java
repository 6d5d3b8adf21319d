// Stand-in for kotlin.reflect.KClass; getJClass as kotlin.jvm.internal.ClassBasedDeclarationContainer's.
package ri;

public interface a_2<T> {
    Class<T> getJClass();
}
