// Stand-in for dagger.internal.DelegateFactory: a provider whose delegate is set later.
package app.di.scoped;

public final class DelegateFactory<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
