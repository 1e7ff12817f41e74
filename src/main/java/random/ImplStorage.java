/*
 * Per-thread java.util.Random that ThreadLocalRandom reads through get().
 */
package random;

import java.util.Random;

public final class ImplStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
