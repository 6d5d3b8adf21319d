package app.di.scoped;

/**
 * A provider implementation that memoizes (ie "scopes") the instance from a first call to
 * {@link #get()} and returns the same instance for all other calls.
 */
public final class DoubleCheck<T> implements Provider<T> {

  /**
   * The sentinel differs from every real value, so a provider may return null and that null is
   * still cached.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> provider;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheck(Provider<T> provider) {
    this.provider = provider;
  }

  /**
   * A DelegateFactory placeholder counts as uninitialized. Otherwise a recursive get must have
   * produced the very same instance.
   */
  public static Object checkRecursiveResult(Object currentInstance, Object newInstance) {
    boolean alreadyInitialized =
            (currentInstance != UNINITIALIZED && !(currentInstance instanceof DelegateFactory));
    if (alreadyInitialized && currentInstance != newInstance) {
      throw new IllegalStateException(
              "Scoped provider was invoked recursively returning different results: "
                      + currentInstance
                      + " & "
                      + newInstance
                      + ". This is likely due to a circular dependency.");
    }
    return newInstance;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // The volatile field is read once into a local, so the fast path costs a single volatile read.
    Object result = instance;
    Object uninitialized = UNINITIALIZED;
    if (result == uninitialized) {
      synchronized (this) {
        // Re-read under the lock, because another thread may have stored an instance since the
        // first check.
        result = instance;
        if (result == uninitialized) {
          // Get instance from provider, verify it and store it
          result = provider.get();
          checkRecursiveResult(instance, result);
          instance = result;

          // The provider is no longer needed once the instance is stored
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
