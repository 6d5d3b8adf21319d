// Stand-in for javax.inject.Provider (not on the app's class path), the type the Dagger copy provides through.
package app.di.scoped;

public interface Provider<T> {
    T get();
}
