// Stand-in for kotlin.internal.PlatformImplementations (IMPLEMENTATIONS as current): the platform's default Random.
package platform;

import app.random.RandomBase;
import app.random.ThreadLocalRandomImpl;

public class Platform {
    public static final Platform current = new Platform();

    public RandomBase defaultRandom() {
        return new ThreadLocalRandomImpl();
    }
}
