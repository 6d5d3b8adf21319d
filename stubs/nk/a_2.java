// Stand-in for Koin 2.2's Scope (get(KClass, Qualifier, parameters) as a); it holds no definitions.
package nk;

public class a_2 {
    public Object a(ri.a_2<?> clazz, lk.a_2 qualifier, ki.a_2<? extends kk.a_2> parameters) {
        throw new IllegalStateException("No definition found for " + clazz);
    }
}
