/*
 * Always throws UnsupportedOperationException naming the class, and does not run checkInstantiable
 * first.
 */
package app.instantiation;

public class UnsupportedInstantiator extends Instantiator {
    @Override
    public <T> T newInstance(Class<T> clazz) {
        throw new UnsupportedOperationException("Cannot allocate " + clazz);
    }
}
