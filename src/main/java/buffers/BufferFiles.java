/*
 * Overwrites a file with a buffer's contents and forces the data to storage before returning.
 */
package buffers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Writes a byte buffer's remaining bytes to a file.
 */
public final class BufferFiles {
    private BufferFiles() {
    }

    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        // The write always starts at index 0 and ends at the limit, whatever the position was
        // before.
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw"); FileChannel channel = raf.getChannel()) {
            // Truncating first means an older, longer file leaves no stale bytes after the new
            // data.
            channel.truncate(0);
            while (buffer.hasRemaining()) {
                // A single write may not drain the buffer, so it is repeated until nothing
                // remains.
                channel.write(buffer);
            }
            // force(false) pushes the content to the device without also forcing the file
            // metadata.
            channel.force(false);
        }
    }
}
