/*
 * Keeps a streaming hash's four lanes, a 16-byte block buffer and two length counters.
 * processBlock folds one full 16-byte block into the lanes, four bytes per lane.
 */
package checksum;

/**
 * Running xxHash32 state: four lanes, a 16-byte block buffer and the total length.
 */
public final class HashState {
    public final byte[] buffer = new byte[16];
    public final int[] lanes;
    public int totalLength;
    public int bufferFill;

    public HashState(int seed) {
        // Int arithmetic wraps on overflow, so these seeded sums are taken modulo 2^32.
        lanes = new int[]{seed + 0x9E3779B1 + 0x85EBCA77, seed + 0x85EBCA77, seed, seed - 0x9E3779B1};
    }

    /**
     * Mixes the 16 bytes at off into the four lanes.
     */
    public void processBlock(int off, byte[] data) {
        for (int i = 0; i < 4; i++) {
            lanes[i] = Integer.rotateLeft(lanes[i] + readInt(data, off + 4 * i) * 0x85EBCA77, 13) * 0x9E3779B1;
        }
    }

    public static int readInt(byte[] data, int off) {
        // Reads little-endian: bytes 01 02 03 04 give 0x04030201. The & 0xff masks stop negative
        // bytes from sign-extending.
        return (data[off] & 0xff) | (data[off + 1] & 0xff) << 8 | (data[off + 2] & 0xff) << 16 | (data[off + 3] & 0xff) << 24;
    }
}
