/*
 * Supplies AbstractRandom with a per-thread Random from ImplStorage. The not-null check throws if
 * the stored value is ever null.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomImpl extends AbstractRandom {

    public final ImplStorage implStorage = new ImplStorage();

    @Override
    public Random getRandom() {
        Object obj = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
