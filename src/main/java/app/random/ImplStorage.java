/*
 * Gives each thread its own Random, created on that thread's first get.
 */
package app.random;

import java.util.Random;

public final class ImplStorage extends ThreadLocal {
    @Override
    public Object initialValue() {
        return new Random();
    }
}
