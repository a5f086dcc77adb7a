package hash;

/**
 * 哈希计算过程中使用的异常类。
 */
public final class HashException extends Exception {
    /**
     * 通过指定错误信息构造 HashException 对象。
     *
     * @param message 描述异常原因的字符串
     */
    public HashException(String message) {
        super(message);
    }

    /**
     * 通过指定已存在的异常构造 HashException 对象。
     *
     * @param cause 导致 HashException 发生的原始异常
     */
    public HashException(Throwable cause) {
        super(cause);
    }
}
