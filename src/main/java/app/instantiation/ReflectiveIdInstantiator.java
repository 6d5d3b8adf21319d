/*
 * Creates instances by calling a stored static Method with the target class and a fixed int id,
 * after checkInstantiable has rejected interfaces and abstract classes.
 */
package app.instantiation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveIdInstantiator extends Instantiator {
    public final Method method;
    public final int constructorId;

    public ReflectiveIdInstantiator(Method method, int constructorId) {
        super();
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override
    public <T> T newInstance(Class<T> clazz) throws IllegalAccessException, InvocationTargetException {
        checkInstantiable(clazz);
        // The null receiver requires method to be static. Its result is cast to T without a check.
        return (T) method.invoke(null, clazz, constructorId);
    }
}
