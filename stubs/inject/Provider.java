// Stand-in for firebase-components com.google.firebase.inject.Provider. Only the members the copied library code calls.
package inject;

public interface Provider<T> { T get(); }
