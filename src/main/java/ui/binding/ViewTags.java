/*
 * Stores one value per view and tag key and returns the value it replaced, which lets callers swap
 * listeners. From API 14 it uses View.setTag with a key; below that it keeps weakly held views in
 * a WeakHashMap per key, guarded by a lock on the shared map.
 */
package ui.binding;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 双向绑定的TAG
 */

public class ViewTags {

    private static final SparseArray<WeakHashMap<View, WeakReference<?>>> tagMaps = new SparseArray<>();


    public static <T> T swapTag(View view, T newValue, int tagKey) {
        if (Build.VERSION.SDK_INT >= 14) {
            final Object oldValue = view.getTag(tagKey);
            view.setTag(tagKey, newValue);
            return (T)oldValue;
        } else {
            synchronized (tagMaps) {
                WeakHashMap<View, WeakReference<?>> tagMap = tagMaps.get(tagKey);
                if (tagMap == null) {
                    tagMap = new WeakHashMap<View, WeakReference<?>>();
                    tagMaps.put(tagKey, tagMap);
                }
                final WeakReference<?> oldValue;
                // A null value removes the entry; a WeakReference whose target was collected
                // returns null from get, the same as having no old value.
                if (newValue == null) {
                    oldValue = tagMap.remove(view);
                } else {
                    oldValue = tagMap.put(view, new WeakReference<T>(newValue));
                }
                if (oldValue == null) {
                    return null;
                }
                return (T)oldValue.get();
            }
        }
    }
}
