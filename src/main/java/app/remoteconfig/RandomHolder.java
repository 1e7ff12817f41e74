/*
 * The shared Random that RandomProvider makes sure is created.
 */
package app.remoteconfig;

import java.util.Random;

final class RandomHolder {
    static final Random random = new Random();
}
