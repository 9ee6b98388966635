/*
 * Caches LoadPath lookups by a data, resource and transcode class triple and reuses one
 * MultiClassKey across get calls. A null path is stored as the shared EMPTY_PATH sentinel. This
 * lets callers tell a triple known to have no path (isEmptyPath is true) from one never cached
 * (get finds no entry).
 */
package app.registry;

import app.cache.ResourceDecoder;
import app.cache.key.MultiClassKey;
import app.load.DecodePath;
import app.load.LoadPath;
import app.transcode.UnitTranscoder;
import sparsearray.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
    /**
     * Sentinel built from Object classes with no decoders and a unit transcoder; it stands only
     * for "no path" and is recognised through isEmptyPath.
     */
    private static final LoadPath<?, ?, ?> EMPTY_PATH = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.<ResourceDecoder<Object, Object>>emptyList(),
                    new UnitTranscoder<Object>(), null)), null);
    private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    private final AtomicReference<MultiClassKey> keyHolder = new AtomicReference<>();

    private MultiClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) keeps another thread from mutating the key mid-lookup, and a new key is
        // made when the shared one is already in use.
        MultiClassKey key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transClass) {
        LoadPath<Data, TResource, Transcode> result;
        MultiClassKey key = obtainKey(dataClass, resourceClass, transClass);
        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        // The key is handed back only after the synchronized read, so the next caller can reuse
        // it.
        keyHolder.set(key);
        return result;
    }

    public boolean isEmptyPath(LoadPath<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            // A fresh key is stored because the shared lookup key changes on every get.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), path == null ? EMPTY_PATH : path);
        }
    }
}
