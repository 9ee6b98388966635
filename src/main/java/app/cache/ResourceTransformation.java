/*
 * Maps a Resource to output dimensions and, as a CacheKey, can add itself to a cache key.
 */
package app.cache;

import android.content.Context;

import engine.Resource;

public interface ResourceTransformation<T> extends CacheKey  {
  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
