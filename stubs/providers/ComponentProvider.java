// Stand-in for firebase-components Provider of a component. Only the members the first-commit library copies call.
package providers;

public interface ComponentProvider<T> { T get(); }
