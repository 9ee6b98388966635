/*
 * Holds ResourceDecoder entries grouped into named buckets, with an ordered key list deciding
 * which bucket is searched first. register appends to a bucket and creates it on first use. The
 * two query methods walk buckets in key order and entries in registration order, collecting every
 * match rather than stopping at the first. setKeyOrder reorders keys without dropping any, and all
 * public methods are synchronized on the registry.
 */
package app.registry;

import app.cache.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelRegistry {
    private final List<String> keys = new ArrayList<>();
    private final Map<String, List<Entry<?, ?>>> entries = new HashMap<>();

    /**
     * Called from register while the registry lock is held; its own synchronized modifier
     * re-enters that same lock.
     */
    private synchronized List<Entry<?, ?>> getOrAddEntries(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<Entry<?, ?>> entries = this.entries.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            this.entries.put(key, entries);
        }
        return entries;
    }

    public synchronized <T, R> void register(String key, ResourceDecoder<T, R> factory, Class<T> dataClass, Class<R> resourceClass) {
        getOrAddEntries(key).add(new Entry<>(dataClass, resourceClass, factory));
    }

    public synchronized <T, R> List<ResourceDecoder<T, R>> getFactories(Class<T> dataClass, Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> result = new ArrayList<>();
        for (String key : keys) {
            List<Entry<?, ?>> entries = this.entries.get(key);
            // A key can exist without a bucket when setKeyOrder introduced it before anything was
            // registered under it, so such keys are skipped.
            if (entries == null) {
                continue;
            }

            for (Entry<?, ?> entry : entries) {
                if (entry.handles(dataClass, resourceClass)) {
                    result.add((ResourceDecoder<T, R>) entry.factory);
                }
            }
        }
        return result;
    }

    public synchronized <T, R> List<Class<R>> getDataClasses(Class<T> dataClass, Class<R> resourceClass) {
        List<Class<R>> result  = new ArrayList<>();
        for (String key : keys) {
            List<Entry<?, ?>> entries = this.entries.get(key);
            if (entries == null) {
                continue;
            }

            for (Entry<?, ?> entry : entries) {
                // Each matching entry's resource class is collected once, in first-seen order, so
                // two decoders producing String yield a single String.
                if (entry.handles(dataClass, resourceClass) && !result.contains((Class<R>) entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return result;
    }

    public synchronized void setKeyOrder(List<String> orderKeys) {
        // Example: keys [a, b, c] with orderKeys [c, x] become [c, x, a, b]. Listed keys lead in
        // the given order, and unlisted ones follow in their old order.
        List<String> toRemove = new ArrayList<>(keys);
        keys.clear();
        for (String key : orderKeys) {
            keys.add(key);
        }

        for (String key : toRemove) {
            if (!orderKeys.contains(key)) {
                keys.add(key);
            }
        }
    }

    private static class Entry<T, R> {
        private final Class<T> dataClass;
        final Class<R> resourceClass;
        final ResourceDecoder<T, R> factory;

        public Entry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> factory) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.factory = factory;
        }

        public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
            // An entry matches when its data class is the requested one or a supertype of it, and
            // its resource class is assignable to the requested one. For example, an entry for
            // (Object, String) matches a query for (Integer, CharSequence).
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
