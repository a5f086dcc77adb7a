/*
 * Compares XxHash32Hasher's first output value with a self-contained xxHash32 written inside the
 * test. The lengths and seeds are chosen to reach each branch of the algorithm.
 */
package hash;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class XxHash32HasherTest {
    private static final int P1 = 0x9E3779B1, P2 = 0x85EBCA77, P3 = 0xC2B2AE3D, P4 = 0x27D4EB2F, P5 = 0x165667B1;

    /** Straight from the xxHash32 specification, independent of HashState. */
    private static long reference(byte[] b, int seed) {
        int i = 0, n = b.length, h;
        // Inputs of 16 bytes or more are consumed in 16-byte stripes by four accumulators, which
        // are then merged by rotation. Shorter inputs start from seed + P5 instead.
        if (n >= 16) {
            int v1 = seed + P1 + P2, v2 = seed + P2, v3 = seed, v4 = seed - P1;
            for (; i <= n - 16; i += 16) {
                v1 = Integer.rotateLeft(v1 + le(b, i) * P2, 13) * P1;
                v2 = Integer.rotateLeft(v2 + le(b, i + 4) * P2, 13) * P1;
                v3 = Integer.rotateLeft(v3 + le(b, i + 8) * P2, 13) * P1;
                v4 = Integer.rotateLeft(v4 + le(b, i + 12) * P2, 13) * P1;
            }
            h = Integer.rotateLeft(v1, 1) + Integer.rotateLeft(v2, 7) + Integer.rotateLeft(v3, 12) + Integer.rotateLeft(v4, 18);
        } else {
            h = seed + P5;
        }
        // The total length is mixed in before the leftover 4-byte words and single bytes. Those
        // loops continue from where the stripes stopped.
        h += n;
        for (; i <= n - 4; i += 4) h = Integer.rotateLeft(h + le(b, i) * P3, 17) * P4;
        for (; i < n; i++) h = Integer.rotateLeft(h + (b[i] & 0xff) * P5, 11) * P1;
        h = (h ^ h >>> 15) * P2;
        h = (h ^ h >>> 13) * P3;
        // After the final avalanche the result is masked to an unsigned long, so it compares with
        // the hasher's long output.
        return (h ^ h >>> 16) & 0xffffffffL;
    }

    private static int le(byte[] b, int i) {
        // Reads four bytes as a little-endian int. Each byte is masked to 0..255 before shifting,
        // so sign extension cannot spread into the higher bytes.
        return (b[i] & 0xff) | (b[i + 1] & 0xff) << 8 | (b[i + 2] & 0xff) << 16 | (b[i + 3] & 0xff) << 24;
    }

    @Test
    public void matchesXxHash32() {
        // Published vectors: xxh32("") = 0x02CC5D05, xxh32("abc") = 0x32D153FF (seed 0).
        assertEquals(0x02CC5D05L, new XxHash32Hasher(0).hash(0, new byte[0]).values[0]);
        assertEquals(0x32D153FFL, new XxHash32Hasher(0).hash(3, "abc".getBytes()).values[0]);
        // Length 15 stays under a stripe (three words and three bytes), 16 is exactly one stripe,
        // 17 leaves one tail byte, and 100 is six stripes plus one word. The second seed is
        // negative as an int, and the bytes i × 31 + 7 wrap when cast.
        for (int len : new int[]{0, 15, 16, 17, 100}) {
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) data[i] = (byte) (i * 31 + 7);
            for (int seed : new int[]{0, 0x9747B28C}) {
                assertEquals("len " + len + " seed " + seed, reference(data, seed), new XxHash32Hasher(seed).hash(len, data).values[0]);
            }
        }
    }
}
