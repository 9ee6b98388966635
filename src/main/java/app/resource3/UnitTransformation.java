/*
 * A ResourceTransformation that changes nothing: transform returns the same resource whatever the
 * context and sizes, and it adds nothing to the disk cache key. One shared instance serves every T
 * through an unchecked cast, since the class keeps no T-typed state.
 */
package app.resource3;

import android.content.Context;

import app.cache.ResourceTransformation;

import app.resource.Resource;

import java.security.MessageDigest;

public final class UnitTransformation<T> implements ResourceTransformation<T> {

    private static final ResourceTransformation<?> INSTANCE = new UnitTransformation<>();

    private UnitTransformation() {}

    @SuppressWarnings("unchecked")
    public static <T> UnitTransformation<T> getInstance() {
        return (UnitTransformation<T>) INSTANCE;
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
