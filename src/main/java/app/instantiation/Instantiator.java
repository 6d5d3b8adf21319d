/*
 * Base for strategies that create an instance of a given class. Before a subclass builds anything,
 * checkInstantiable rejects interfaces and abstract classes with UnsupportedOperationException.
 */
package app.instantiation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public abstract class Instantiator {
    public abstract <T> T newInstance(Class<T> clazz) throws IllegalAccessException, InvocationTargetException;

    public static void checkInstantiable(Class<?> clazz) {
        final int modifiers = clazz.getModifiers();
        // Interfaces also carry the abstract modifier, so this test must come first for the
        // interface message to be used.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + clazz.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + clazz.getName());
        }
    }
}
