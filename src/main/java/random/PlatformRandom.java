/*
 * Random2 base that forwards int generation to the java.util.Random returned by getImpl, which
 * subclasses provide.
 */
package random;

import java.util.Random;

public abstract class PlatformRandom extends Random2 {
    /**
     * For bitCount 3 the unsigned shift by 29 keeps the top three bits, giving 0 to 7; for 0 the
     * mask (-0)>>31 is 0, which hides the shift by 32.
     */
    @Override
    public int nextBits(int bitCount) {
        // Top bitCount bits of a random int; zero when bitCount is 0
        return (((-bitCount) >> 31) & (getImpl().nextInt() >>> (32 - bitCount))) | 0;
    }

    @Override
    public int nextInt(int until) {
        return getImpl().nextInt(until);
    }

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }

    public abstract Random getImpl();
}
