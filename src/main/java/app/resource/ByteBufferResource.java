/*
 * Wraps a ByteBuffer as a Rewinder. Each get sets the position back to 0 before returning the same
 * buffer, so every reader starts at the beginning. recycle does nothing.
 */
package app.resource;

import app.load.Rewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements Rewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public ByteBuffer get() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    /**
     * Reports ByteBuffer as its resource type and wraps each buffer given to build in a new
     * rewinder.
     */
    public static class Factory implements Rewinder.Factory<ByteBuffer> {
        @Override
        public Class<ByteBuffer> getResourceClass() {
            return ByteBuffer.class;
        }

        @Override
        public Rewinder<ByteBuffer> build(ByteBuffer part) {
            return new ByteBufferResource(part);
        }
    }
}
