/*
 * Turns a source into a sized Resource; handles reports whether this decoder accepts the source.
 */
package app.cache;

import engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
  boolean handles(T source, Options options) throws IOException;

  Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
