// Stand-in for firebase-components com.google.firebase.inject.Provider. Only the members the first-commit library copies call.
package inject;

public interface Provider<T> { T get(); }
