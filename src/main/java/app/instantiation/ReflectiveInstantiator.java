/*
 * Creates instances by invoking a stored static Method with the target class and Object.class once
 * checkInstantiable has passed. The result is cast to T without a check.
 */
package app.instantiation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveInstantiator extends Instantiator {
    public final Method method;

    public ReflectiveInstantiator(Method method) {
        super();
        this.method = method;
    }

    @Override
    public <T> T newInstance(Class<T> clazz) throws IllegalAccessException, InvocationTargetException {
        checkInstantiable(clazz);
        return (T) method.invoke(null, clazz, Object.class);
    }
}
