/*
 * Keeps a set of lifecycle listeners and forwards each start, stop and destroy event to every
 * listener in it. The set is backed by a WeakHashMap, so it holds listeners only weakly. Each
 * event loop walks the list that CollectionUtils.snapshot returns instead of the set itself.
 */
package lifecycle;

import app.collection.CollectionUtils;
import app.listener.LifecycleListener;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestManager implements LifecycleOwner {

    /**
     * Weak keys mean a listener that is reachable from nowhere else may drop out of the set after
     * garbage collection, without removeListener being called.
     */
    private final Set<LifecycleListener<?>> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onStart() {
        for (LifecycleListener<?> lifecycleListener : CollectionUtils.snapshot(listeners))
            lifecycleListener.onStart();
    }

    public void clearListeners() {
        listeners.clear();
    }

    public List<LifecycleListener<?>> getListeners() {
        return CollectionUtils.snapshot(listeners);
    }

    public void addListener(LifecycleListener<?> listener) {
        listeners.add(listener);
    }

    public void removeListener(LifecycleListener<?> listener) {
        listeners.remove(listener);
    }

    @Override
    public void onDestroy() {
        for (LifecycleListener<?> lifecycleListener : CollectionUtils.snapshot(listeners))
            lifecycleListener.onDestroy();
    }

    @Override
    public void onStop() {
        for (LifecycleListener<?> lifecycleListener : CollectionUtils.snapshot(listeners))
            lifecycleListener.onStop();
    }

}
