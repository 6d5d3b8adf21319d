// Stand-in for javax.inject.Provider.
package ai;

public interface a_2<T> {
    T get();
}
