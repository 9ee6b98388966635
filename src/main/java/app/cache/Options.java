/*
 * Holds values chosen for Option keys and feeds each of them through its option's updater into a
 * MessageDigest. get falls back to the option's default when no value was set. Equality and
 * hashing come from the map, so two Options with equal entries count as equal.
 */
package app.cache;

import helpers.KeyValueArrayMap;
import sparsearray.ArrayMap;

import java.security.MessageDigest;

public final class Options implements CacheKey  {
  /**
   * Keys are Option objects, which match by their key string alone.
   */
  private final ArrayMap<Option<?>, Object> values = new KeyValueArrayMap<>();

  @SuppressWarnings("unchecked")
  private static <T> void updateKey(Option<T> option, Object value, MessageDigest messageDigest) {
      option.updateDiskCacheKey( (T) value, messageDigest );
  }

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // containsKey separates a stored null from a missing entry: after set(opt, null), get
        // returns null, not the default.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Each entry's updater writes into the same digest in the map's iteration order, so that order
    // affects the resulting bytes.
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);
      updateKey(key, value, messageDigest);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" +
        "values=" + values +
        '}';
  }

  public void putAll(Options options) {
    values.putAll(options.values);
  }
}
