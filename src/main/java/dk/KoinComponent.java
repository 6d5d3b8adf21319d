/*
 * Gives access to Koin through getKoin, with DefaultImpls holding a static body that asks
 * GlobalContext for the running container.
 */
package dk;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public interface KoinComponent {
    Koin getKoin();

    final class DefaultImpls {
        // Returns the globally registered container, or fails if none has been started yet.
        public static Koin getKoin() {
            // Read the shared field once into a local, so the null check and the return see the
            // same value.
            Koin koin = GlobalContext.INSTANCE.getOrNull();
            if (koin != null) {
                return koin;
            }
            // Reached when nothing has called startKoin yet; VpnPlusApp makes that call in its
            // onCreate.
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
    }
}
