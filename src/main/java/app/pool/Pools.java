package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Interfaces and implementations of various {@link androidx.core.util.Pools.Pool}s.
 */
public final class Pools {

    /**
     * Shared by every pool without its own resetter; it keeps no state, so one instance serves all
     * element types.
     */
    private static final Resetter<Object> emptyResetter = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * Interface for defining an object that is capable of being pooled.
     */
    public interface Poolable {
        /** Returns the {@link PoolStatus} for the object. */
        @NonNull
        PoolStatus getPoolStatus();
    }

    /**
     * Interface for resetting an object that is being released to the pool to ensure the object has
     * no external references and is in a generically reusable state.
     *
     * @param <T> The type of object being reset.
     */
    public interface Resetter<T> {
        /**
         * Reset the given object.
         *
         * @param object The object to reset.
         */
        void reset(T object);
    }

    private static <T extends Poolable> Pool<T> withDefaultResetter(
            Pool<T> pool, Factory<T> factory) {
        // Poolable pools only track their in-pool flag on release; object contents are left as
        // they are.
        return wrapPool(pool, factory, Pools.<T>getNoopResetter());
    }

    private static <T> Pool<T> wrapPool(Pool<T> pool, Factory<T> factory,
                                        Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    /**
     * The cast is sound because the shared resetter ignores its argument, so it accepts any T.
     */
    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> getNoopResetter() {
        return (Resetter<T>) emptyResetter;
    }

    /**
     * Interface for creating new objects for a Pool.
     *
     * @param <T> The type of objects to create.
     */
    public interface Factory<T> {
        /**
         * Create a new instance.
         *
         * @return A new instance of the type T.
         */
        T create();
    }

    /**
     * Creates a synchronized {@link Pool} of {@link Poolable}s with a given factory and maximum size.
     *
     * @param factory     A {@link Factory} for creating new instances of the type T.
     * @param maximumSize The maximum size of the Pool.
     */
    public static <T extends Poolable> Pool<T> createPool(int maximumSize,
                                                          Factory<T> factory) {
        // The synchronized pool lets acquire and release be called from several threads; at most
        // maximumSize released objects are retained.
        return withDefaultResetter(new SynchronizedPool<T>(maximumSize), factory);
    }

    /**
     * Holds up to 20 spare lists; lists released beyond that are not retained.
     */
    public static <T> Pool<List<T>> createDefaultListPool() {
        return createListPool(20);
    }

    /**
     * Creates a synchronized {@link Pool} of {@link List}s with a given maximum size.
     *
     * @param maximumSize The maximum size of the Pool.
     */
    public static <T> Pool<List<T>> createListPool(int maximumSize) {
        return wrapPool(new SynchronizedPool<List<T>>(maximumSize),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // Lists come back empty on the next acquire, and released lists hold no
                        // references to their old elements.
                        object.clear();
                    }
                });
    }

    /**
     * Wraps a pool so acquire never returns null, and so released objects are reset and flagged
     * before they are stored.
     */
    private static final class ResettingPool<T> implements Pool<T> {
        private final Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                // An empty pool falls back to the factory, so callers get a fresh object instead
                // of null.
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            // Clears the flag on reused and newly created objects alike, so a held object always
            // reports being out of the pool.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolStatus().setInPool(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The flag is set and the object reset even when the inner pool is full and returns
            // false, so the object must not be used after release.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolStatus().setInPool(true);
            }
            resetter.reset(instance);

            return pool.release(instance);
        }
    }

}
