package hash;

/**
 * 哈希计算的抽象基类，用于对字节数组进行哈希计算。
 */
public abstract class Hasher {
    /**
     * 生成的哈希值具有的位数
     */
    public int hashBits;

    /**
     * 哈希算法的变体类型
     */
    public int variant;

    /**
     * 种子值
     */
    public int seed;

    /**
     * 计算字节数组的哈希值。
     *
     * @param len  要计算哈希值的字节数组的长度
     * @param data 要计算哈希值的字节数组
     * @return 计算得到的哈希值结果
     */
    public abstract HashResult hash(int len, byte[] data);

}
