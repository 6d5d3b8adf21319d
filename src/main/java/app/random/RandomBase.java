/*
 * Base for random-number sources, where nextInt defaults to nextBits(32). Default forwards both
 * calls to platformImpl and reads it at call time. Because of that, creating Default before
 * platformImpl is assigned is harmless once class initialization has finished.
 */
package app.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import platform.Platform;

public abstract class RandomBase {

    public static final DefaultRandom Default = new DefaultRandom(null);
    public static final RandomBase platformImpl = Platform.current.defaultRandom();

    public abstract int nextBits(int bitCount);

    public int nextInt() {
        return this.nextBits(32);
    }

    public static final class DefaultRandom extends RandomBase implements Serializable {

        public DefaultRandom(DefaultConstructorMarker marker) {
        }

        @Override
        public int nextBits(int bitCount) {
            return platformImpl.nextBits(bitCount);
        }

        @Override
        public int nextInt() {
            return platformImpl.nextInt();
        }

        public DefaultRandom() {
        }
    }
}
