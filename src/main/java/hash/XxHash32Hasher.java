/*
 * Hashes the first len bytes of data in one pass with a fresh HashState. Whole 16-byte blocks go
 * through processBlock, and the rest waits in the state's buffer. The final step folds the lanes,
 * the total length and the buffered tail into one 32-bit value. Bytes past len are ignored.
 */
package hash;

import checksum.HashState;

/**
 * 对字节数组进行 32 位哈希计算的工具类。
 */
public final class XxHash32Hasher extends Hasher {
    /**
     * 构造函数，初始化哈希计算工具类。
     *
     * @param seed 种子值
     */
    public XxHash32Hasher(int seed) {
        this.hashBits = 32;
        this.seed = seed;
        this.variant = 1;
    }

    /**
     * 计算字节数组的哈希值。
     *
     * @param len  要计算哈希值的字节数组的长度
     * @param data 要计算哈希值的字节数组
     * @return 计算得到的哈希值结果
     */
    @Override
    public final HashResult hash(int len, byte[] data) {
        // 创建哈希状态对象
        final HashState h32 = new HashState(seed);
        byte[] remainingBytes = h32.buffer;

        // 写入数据：完整的 16 字节块直接处理，剩余部分暂存在缓冲区中
        if (len > 0) {
            // totalLength decides below whether the four lanes are combined, so it must count
            // every written byte.
            h32.totalLength += len;
            int fill = h32.bufferFill;
            // With fewer than 16 bytes in all, the bytes are only copied into the buffer and no
            // block is processed.
            if (fill + len < 16) {
                System.arraycopy(data, 0, remainingBytes, fill, len);
                h32.bufferFill += len;
            } else {
                int offset;
                if (fill > 0) {
                    offset = 16 - fill;
                    System.arraycopy(data, 0, remainingBytes, fill, offset);
                    h32.processBlock(0, remainingBytes);
                } else {
                    offset = 0;
                }
                // With len 20 and an empty buffer, one block runs at offset 0, the loop stops at
                // 16, and bytes 16 to 19 stay in the buffer.
                int lastBlockStart = len - 16;
                for (; offset <= lastBlockStart; offset += 16) {
                    h32.processBlock(offset, data);
                }
                if (offset < len) {
                    h32.bufferFill = len - offset;
                    System.arraycopy(data, offset, remainingBytes, 0, h32.bufferFill);
                }
            }
        }
        int[] lanes = h32.lanes;

        int h1;
        if (h32.totalLength >= 16) {
            // 如果消息长度达到 16 字节，合并四个状态值
            h1 = Integer.rotateLeft(lanes[0], 1) + Integer.rotateLeft(lanes[1], 7) + Integer.rotateLeft(lanes[2], 12) + Integer.rotateLeft(lanes[3], 18);
        } else {
            // 如果消息长度不足 16 字节，直接使用第三个状态值
            h1 = (lanes[2] + 374761393);
        }

        // 加上消息总长度
        h1 = h1 + h32.totalLength;

        int position = 0;
        // 处理剩余的 4 字节块
        while (position <= h32.bufferFill - 4) {
            // With bufferFill 7 this runs once, on bytes 0 to 3, and leaves bytes 4 to 6 for the
            // byte loop.
            h1 = Integer.rotateLeft(HashState.readInt(remainingBytes, position) * -1028477379 + h1, 17) * 668265263;

            position = position + 4;
        }

        // 处理剩余的 1-3 字节
        while (position < h32.bufferFill) {
            int unsignedByte = remainingBytes[position] & 0xff;
            h1 = Integer.rotateLeft(unsignedByte * 374761393 + h1, 11) * -1640531535;

            ++position;
        }

        // 最终混合，使所有位都参与到结果中
        h1 ^= h1 >>> 15;

        h1 *= -2048144777;
        h1 ^= h1 >>> 13;

        h1 *= -1028477379;
        h1 ^= h1 >>> 16;

        // 将最终哈希值转换为无符号长整型并返回结果
        long ret = h1 & 0xffffffffL;
        // The mask keeps the int's bits as an unsigned long: an h1 of -1 becomes 4294967295.
        return HashResult.of(new long[]{ret});
    }

}
