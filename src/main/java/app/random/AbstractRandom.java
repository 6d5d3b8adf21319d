package app.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomBase {

    public abstract Random getRandom();

    /**
     * For bitCount 8 the result is 0..255; the mask covers bitCount 0, where >>> 32 shifts
     * nothing.
     */
    @Override
    public int nextBits(int bitCount) {
        // upper bitCount bits of a random int, 0 when bitCount is 0
        return -bitCount >> 31 & getRandom().nextInt() >>> 32 - bitCount;
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }
}
