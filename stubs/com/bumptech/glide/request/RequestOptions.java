// Stand-in for Glide's RequestOptions, written from the project's calls in app.util.ImageUtils.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * dontAnimate, diskCacheStrategy and skipMemoryCache do nothing here, unlike in Glide; only the
 * crop mode and the placeholder are kept.
 */
public class RequestOptions {
    private boolean centerCrop;
    private int placeholderId;

    public RequestOptions dontAnimate() {
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        return this;
    }

    public RequestOptions fitCenter() {
        centerCrop = false;
        return this;
    }

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }
}
