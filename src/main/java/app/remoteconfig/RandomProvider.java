/*
 * Shared singleton handle whose get only triggers RandomHolder's static initialisation and always
 * returns null, so callers get no value from it.
 */
package app.remoteconfig;

import inject.DeferredHandle;

import java.util.Random;

public final class RandomProvider implements DeferredHandle {

    public static final RandomProvider INSTANCE = new RandomProvider();

    @Override
    public final Object get() {
        // Reading the field forces RandomHolder to be initialised
        Random random = RandomHolder.random;
        return null;
    }
}
