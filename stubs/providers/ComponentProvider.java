// Stand-in for firebase-components Provider of a component. Only the members the copied library code calls.
package providers;

public interface ComponentProvider<T> { T get(); }
