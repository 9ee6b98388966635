/*
 * Names a typed setting by a non-empty string key, holds its default value, and knows how to add
 * itself to a disk cache key. The key's bytes are computed once and handed, with a value, to the
 * Updater when Options builds a digest. Options made by fromKey or withDefault use a shared
 * updater that adds nothing. Equality and hashing use the key string alone.
 */
package app.cache;

import helpers.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {
  private final T value;
  private final String id;
  private final Updater<T> updater;
  /**
   * Filled on first use by getKeyBytes; volatile so a value written by one thread is seen by
   * others.
   */
  private volatile byte[] keyBytes;

    private Option(String key, T value, Updater<T> updater) {
        this.id = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

  public static <T> Option<T> of(String key, T value, Updater<T> updater) {
    return new Option<>(key, value, updater);
  }

  private static <T> Updater<T> emptyUpdater() {
      // The unchecked cast holds because the shared updater never reads its arguments.
      return (Updater<T>) noOpUpdater;
  }

    private static final Updater<Object> noOpUpdater = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Intentionally empty.
        }
    };

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            // Two threads may both compute this, and each stores an array built from the same id.
            keyBytes = id.getBytes(CacheKey.CHARSET);
        }
        return keyBytes;
    }

    public static <T> Option<T> fromKey(String key) {
        // With no default, Options.get returns null for this option until a value is set.
        return new Option<T>( key, null, Option.<T>emptyUpdater());
    }

    public static <T> Option<T> withDefault(String key,T value) {
        return new Option<T>(key, value, Option.<T>emptyUpdater());
    }

  public interface Updater<T> {
    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }

  public T getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      // Value and updater are ignored, so two options with the same key replace each other inside
      // Options.
      return id.equals(other.id);
    }
    return false;
  }

  public void updateDiskCacheKey(T value, MessageDigest messageDigest) {
    updater.update(getKeyBytes(), value, messageDigest);
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" +
        "key='" + id + '\'' +
        '}';
  }
}
