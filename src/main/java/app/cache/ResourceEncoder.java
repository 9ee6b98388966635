/*
 * An Encoder for Resource values that also picks a Glide EncodeStrategy from the given options.
 */
package app.cache;

import com.bumptech.glide.load.EncodeStrategy;

import engine.Resource;

@SuppressWarnings("PMD.LooseCoupling")
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
  EncodeStrategy getEncodeStrategy(Options options);
}
