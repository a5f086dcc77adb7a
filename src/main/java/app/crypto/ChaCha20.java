/*
 * Encrypts or decrypts ByteBuffers with the ChaCha20 stream cipher. For each 64-byte block, crypt
 * fills a 16-word state with the constant words, eight key words, a block counter and three nonce
 * words, then runs it through quarterRound and XORs the resulting keystream into the output.
 * toIntArray decodes key and nonce bytes as little-endian words. decrypt just calls crypt, because
 * the same XOR both encrypts and decrypts.
 */
package app.crypto;

import cipher.CryptoStreamUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class ChaCha20 {
    public static final ChaCha20 shared = new ChaCha20();

    /**
     * The four little-endian words of this 16-byte ASCII text fill state words 0 to 3.
     */
    public static final int[] SIGMA = toIntArray(new byte[]{'e', 'x', 'p', 'a', 'n', 'd', ' ', '3', '2', '-', 'b', 'y', 't', 'e', ' ', 'k'});

    public static void crypt(byte[] nonce, byte[] key, ByteBuffer inputBuffer, ByteBuffer outputBuffer) {
        final int remaining = outputBuffer.remaining();
        // The loop runs fullBlocks + 1 times: for remaining 150, fullBlocks is 2, blocks 0 and 1
        // give 64 bytes each and block 2 gives 150 % 64 = 22. When remaining is a multiple of 64,
        // the extra last block is passed a length of 0.
        final int fullBlocks = remaining / 64;
        for (int i = 0; i < fullBlocks + 1; i++) {
            int[] nonceInts = toIntArray(nonce);
            int[] keyInts = toIntArray(key);

            // The nonce must decode to exactly three ints, which is 12 to 15 bytes, because
            // toIntArray drops any trailing partial int.
            if (nonceInts.length != 3) {
                throw new IllegalArgumentException(String.format("need 96-bit param, but got a %d-bit param", nonceInts.length * 32));
            }
            int[] state = new int[16];
            System.arraycopy(SIGMA, 0, state, 0, SIGMA.length);
            // Copies eight key ints into words 4 to 11, so the key needs at least 32 bytes or
            // arraycopy throws.
            System.arraycopy(keyInts, 0, state, SIGMA.length, 8);
            // Block counter starts at 32
            state[12] = i + 32;
            // The nonce's three ints fill words 13 to 15, after the counter in word 12.
            System.arraycopy(nonceInts, 0, state, 13, nonceInts.length);

            int[] worker = state.clone();
            // Each pass is one column round and one diagonal round, so ten passes make twenty
            // rounds.
            for (int round = 0; round < 10; round++) {
                quarterRound(worker, 0, 4, 8, 12);
                quarterRound(worker, 1, 5, 9, 13);
                quarterRound(worker, 2, 6, 10, 14);
                quarterRound(worker, 3, 7, 11, 15);

                quarterRound(worker, 0, 5, 10, 15);
                quarterRound(worker, 1, 6, 11, 12);
                quarterRound(worker, 2, 7, 8, 13);
                quarterRound(worker, 3, 4, 9, 14);
            }

            // The input words are added back after the rounds, so each keystream word is the
            // permuted word plus the original one.
            for (int j = 0; j < 16; j++) {
                state[j] += worker[j];
            }

            // Words are written little-endian, so the keystream bytes follow the word order of
            // state.
            ByteBuffer xorBlockBuffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
            xorBlockBuffer.asIntBuffer().put(state, 0, 16);
            // The last block only covers the remaining bytes
            CryptoStreamUtil.xor(inputBuffer, outputBuffer, xorBlockBuffer, (i == fullBlocks) ? (remaining % 64) : 64);
        }
    }

    /**
     * The output buffer comes before the input here, the reverse of crypt's parameter order.
     */
    public static void decrypt(byte[] nonce, byte[] key, ByteBuffer outputBuffer, ByteBuffer inputBuffer) {
        crypt(nonce, key, inputBuffer, outputBuffer);
    }

    public static void quarterRound(int[] x, int a, int b, int c, int d) {
        x[a] += x[b];
        int t = x[d] ^ x[a];
        // Java masks int shift distances to five bits, so >>> -16 shifts by 16 and the pair forms
        // a left rotation by 16; the same holds for 12, 8 and 7 below.
        x[d] = (t << 16) | (t >>> -16);

        x[c] += x[d];
        t = x[b] ^ x[c];
        x[b] = (t << 12) | (t >>> -12);

        x[a] += x[b];
        t = x[d] ^ x[a];
        x[d] = (t << 8) | (t >>> -8);

        x[c] += x[d];
        t = x[b] ^ x[c];
        x[b] = (t << 7) | (t >>> -7);
    }

    /**
     * The int view starts at the array's first byte, so byte 0 becomes the low byte of word 0.
     */
    public static int[] toIntArray(byte[] baseArray) {
        IntBuffer buffer = ByteBuffer.wrap(baseArray).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] result = new int[buffer.remaining()];
        buffer.get(result);
        return result;
    }
}
