/*
 * Maps data classes to ResourceEncoder instances in registration order, with every access
 * synchronized on the registry.
 */
package app.registry;

import app.cache.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    private final List<Entry<?>> entries = new ArrayList<>();

    public synchronized <Z> void register(Class<Z> dataClass, ResourceEncoder<Z> encoder) {
        entries.add(new Entry<>(dataClass, encoder));
    }

    public synchronized <Z> ResourceEncoder<Z> get(Class<Z> dataClass) {
        int size = entries.size();
        // The first entry whose class is the requested class or one of its supertypes wins, so an
        // Object encoder registered first shadows a later String one. The method returns null when
        // nothing matches.
        for (int i = 0; i < size; i++) {
            Entry<?> entry = entries.get(i);
            if (entry.handles(dataClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    private static final class Entry<T> {
        private final Class<T> dataClass;
        final ResourceEncoder<T> encoder;

        Entry(Class<T> dataClass, ResourceEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> targetClass) {
            return dataClass.isAssignableFrom(targetClass);
        }
    }
}
