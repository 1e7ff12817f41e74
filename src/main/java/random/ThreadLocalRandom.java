/*
 * Gives PlatformRandom the Random held in implStorage, read again and cast on every call.
 */
package random;

import java.util.Random;

public final class ThreadLocalRandom extends PlatformRandom {

    public final ImplStorage implStorage = new ImplStorage();

    @Override
    public Random getImpl() {
        Object obj = this.implStorage.get();
        return (Random) obj;
    }
}
