/*
 * Wraps one non-null value as a Resource: get returns that value, getSize always reports 1, and
 * recycle does nothing unless a subclass overrides it.
 */
package app.resource3;

import app.common.Preconditions;

import app.resource.Resource;

public class SimpleResource<T> implements Resource<T> {
    protected final T data;
    public SimpleResource(T s) {
        data = Preconditions.checkNotNull(s);
    }
    @Override
    public Class<T> getResourceClass() {
        @SuppressWarnings("unchecked")
        Class<T> result = (Class<T>) data.getClass();
        return result;
    }

    @Override
    public final T get() {
        return data;
    }

    @Override
    public void recycle() {
        // 默认不回收
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
