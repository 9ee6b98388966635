/*
 * Wraps one object as a cache key. Equality and hash code delegate to the wrapped object, while
 * the digest is fed from the object's toString encoded with the key charset.
 */
package app.cache.key;

import app.cache.CacheKey;
import app.common.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {

    private final Object key;

    public ObjectKey(Object object) {
        key = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest depends only on the object's text form, not on its equals or hashCode.
        messageDigest.update(key.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + key + '}';
    }
}
