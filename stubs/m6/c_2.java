// Shim: an obfuscated name of kotlin.random.Random; hands on to Random.Default.
package m6;

import kotlin.random.Random;

public final class c_2 {
    public static final c_2 j = new c_2(Random.Default);

    private final Random random;

    private c_2(Random pRandom) {
        random = pRandom;
    }

    /** nextFloat. */
    public float a() {
        return random.nextFloat();
    }
}
