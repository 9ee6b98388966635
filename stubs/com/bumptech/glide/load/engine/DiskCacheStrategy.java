// Stand-in for Glide's DiskCacheStrategy, written from the project's calls (DATA, ALL); no cache here.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL, DATA
}
