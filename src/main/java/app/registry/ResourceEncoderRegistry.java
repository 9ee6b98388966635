/*
 * Keeps Encoder instances per data class in registration order. get scans them under the registry
 * lock and returns the first whose class is the requested class or one of its supertypes, or null
 * when none matches.
 */
package app.registry;

import app.cache.Encoder;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {
    private final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(Class<T> dataClass, Encoder<T> encoder) {
        entries.add(new Entry<>(dataClass, encoder));
    }

    public synchronized <T> Encoder<T> get(Class<T> dataClass) {
        for (Entry<?> entry: entries) {
            if (entry.handles(dataClass)) {
                return (Encoder<T>) entry.encoder;
            }
        }
        return null;
    }

    private static final class Entry<T> {
        private final Class<T> dataClass;
        final Encoder<T> encoder;

        Entry(Class<T> dataClass, Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> targetClass) {
            // isAssignableFrom lets an encoder registered for a supertype also handle its
            // subclasses, so an earlier, broader registration wins over a later, narrower one.
            return dataClass.isAssignableFrom(targetClass);
        }
    }
}
