/*
 * Memoises lists of classes keyed by a data, resource and transcode class triple. Lookups borrow
 * one shared MultiClassKey instead of allocating a new one, and every map access locks on the map.
 */
package app.registry;

import app.cache.key.MultiClassKey;
import sparsearray.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassListCache {
    private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    public List<Class<?>> get(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) takes the spare key out so no other thread mutates it meanwhile; if
        // another thread holds it, a fresh key is built.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }

        List<Class<?>> result;

        synchronized (cache) {
            result = cache.get(key);
        }
        reusableKey.set(key);
        return result;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List<Class<?>> classes) {
        synchronized (cache) {
            // A new key is stored because the shared lookup key is mutated on every get.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), classes);
        }
    }
}
