/*
 * Serves random-access reads from a byte buffer to the platform media classes, treating the
 * buffer's limit as the media size.
 */
package media;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/**
 * Media data read from a byte buffer.
 */
public final class ByteBufferDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        // For example, limit 100, position 90 and size 32 copy 10 bytes.
        int count = (int) Math.min(size, buffer.limit() - position);
        // A duplicate has its own position, so reads never move the shared buffer's position.
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        view.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
