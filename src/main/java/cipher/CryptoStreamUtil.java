/*
 * XORs input with a keystream, byte by byte, into an output buffer.
 */
package cipher;

import java.nio.ByteBuffer;

public final class CryptoStreamUtil {
    /**
     * Writes len bytes of input XOR keystream to output, advancing all three buffers.
     */
    public static void xor(ByteBuffer input, ByteBuffer output, ByteBuffer keystream, int len) {
        for (int i = 0; i < len; i++) {
            // Every buffer needs len bytes remaining, or a get or put throws partway through.
            output.put((byte) (input.get() ^ keystream.get()));
        }
    }
}
