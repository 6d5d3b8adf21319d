// Stand-in for dagger.internal.DelegateFactory: a provider whose delegate is set later.
package app.di.scoped;

public final class DelegateFactory<T> implements ai.a_2<T> {
    public ai.a_2<T> delegate;

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
