/*
 * Creates one SecureRandom on first use and hands out its doubles in [0, 1).
 */
package app.api2;

import java.security.SecureRandom;

public class RandomUtil {
    private static SecureRandom random;

    public static double nextDouble() {
        if (random == null) {
            random = new SecureRandom();
        }
        return random.nextDouble();
    }
}
