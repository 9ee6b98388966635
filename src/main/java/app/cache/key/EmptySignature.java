/*
 * A stateless singleton cache key that adds no bytes to a digest, so every use of it contributes
 * the same, empty input; the private constructor leaves getInstance as the only way to obtain it.
 */
package app.cache.key;

import app.cache.CacheKey;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey {

    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
