/*
 * Base random source whose subclasses supply nextBits and both nextInt forms; nextInt(from, until)
 * is built on top of them. Default is a shared serializable instance that sends every call to
 * platformDefault, obtained from rb.b_2.a.b() when the class loads. On serialization writeReplace
 * swaps it for SerializedDefault, whose readResolve returns defaultInstance, so a deserialized
 * copy becomes the single shared object again.
 */
package random;

import java.io.Serializable;

public abstract class Random2 {
    public static final Random2.Default defaultInstance = new Random2.Default();
    public static final kotlin.random.Random platformDefault = kotlin.random.Random.Default;

    public static final class Default extends Random2 implements Serializable {
        public Default() {}

        private final java.lang.Object writeReplace() {
            return Random2.Default.SerializedDefault.instance;
        }

        public static final class SerializedDefault implements Serializable {
            private static final long serialVersionUID = 0;

            private final java.lang.Object readResolve() {
                return Random2.defaultInstance;
            }

            public static final Random2.Default.SerializedDefault instance = new Random2.Default.SerializedDefault();
        }

        @Override
        public int nextBits(int bitCount) {
            return Random2.platformDefault.nextBits(bitCount);
        }

        @Override
        public int nextInt() {
            return Random2.platformDefault.nextInt();
        }

        @Override
        public int nextInt(int until) {
            return Random2.platformDefault.nextInt(until);
        }

        @Override
        public int nextInt(int from, int until) {
            return Random2.platformDefault.nextInt(from, until);
        }
    }

    public abstract int nextBits(int bitCount);

    /**
     * Returns a value in the half-open range [from, until) and throws IllegalArgumentException
     * when until is not greater than from.
     */
    public int nextInt(int from, int until) {
        int result;
        boolean nonEmpty = until > from;
        if (!nonEmpty) {
            throw new java.lang.IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        int range = until - from;
        // For example from -2000000000 and until 2000000000 overflow to a negative range, so whole
        // ints are drawn until one falls inside. from Integer.MIN_VALUE and until 0 give exactly
        // MIN_VALUE and go to the branch below.
        if (range <= 0 && range != Integer.MIN_VALUE) {
            // The range overflowed int: draw until a value lands inside [from, until)
            while (true) {
                int candidate = nextInt();
                if (from <= candidate && candidate < until) {
                    return candidate;
                }
            }
        } else {
            // Range 8 has 28 leading zeros, so nextBits(3) gives 0 to 7. The MIN_VALUE range also
            // passes this test and uses nextBits(31).
            if ((range & (-range)) == range) {
                // Power of two: take the needed number of random bits directly
                int leadingZeros = Integer.numberOfLeadingZeros(range);
                result = nextBits(31 - leadingZeros);
            } else {
                // Reject values from the incomplete last block to avoid modulo bias
                int bits;
                do {
                    bits = nextInt() >>> 1;
                    result = bits % range;
                } while ((range - 1) + (bits - result) < 0);
            }
            return from + result;
        }
    }

    public abstract int nextInt();

    public abstract int nextInt(int until);
}
