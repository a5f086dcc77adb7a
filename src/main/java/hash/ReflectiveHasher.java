/*
 * Computes a 32-bit hash by calling methods of a class found at run time. The constructor loads
 * the class, looks up a method taking (byte[], int, int) and a method taking no arguments, makes
 * both accessible and keeps them in a ReflectiveState. Each call to hash then makes a new
 * instance, feeds it the bytes through the first method and reads the value back through the
 * second, returning it as a one-element HashResult.
 */
package hash;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

import text.StringDecoder;

/**
 * 通过反射机制实现的哈希计算类。
 * <p>
 * 该类利用 Java 反射 API 动态加载目标哈希计算类，并在运行时
 * 调用相应的方法进行哈希计算。
 */
public final class ReflectiveHasher extends Hasher {

    // 反射状态对象，包含目标类、哈希方法和结果方法
    public final ReflectiveState state;

    /**
     * 构造函数，初始化反射哈希计算器
     *
     * @param seed    种子值
     * @param variant 哈希算法的变体类型
     */
    public ReflectiveHasher(int seed, int variant) {
        // 设置哈希生成的位数为32位
        this.hashBits = 32;
        // 设置种子值
        this.seed = seed;
        // 设置算法变体
        this.variant = variant;

        // 创建反射状态对象
        ReflectiveState refState = new ReflectiveState(0);
        // Any failure here is printed and swallowed, so construction still completes and the state
        // keeps only the fields set before the failure; hash then fails on the missing parts.
        try {
            // 动态加载目标类
            Class<?> cls;
            // Object.class.getClassLoader() is null, which Class.forName treats as the bootstrap
            // loader, and true runs the class's static initialiser at load time.
            cls = Class.forName(
                    StringDecoder.decode(new byte[]{}),
                    true,
                    Object.class.getClassLoader()
            );

            // 设置目标类
            refState.targetClass = cls;

            // 获取目标类中参数为 (byte[], int, int) 的哈希方法
            AccessibleObject hashMethod = cls.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}),
                    byte[].class, int.class, int.class
            );
            // Needed because getDeclaredMethod can return non-public methods, which invoke would
            // otherwise refuse.
            hashMethod.setAccessible(true);
            refState.hashMethod = hashMethod;

            // 获取目标类中无参数的哈希结果方法
            AccessibleObject resultMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}));
            resultMethod.setAccessible(true);
            refState.resultMethod = resultMethod;
        } catch (Exception e) {
            // 打印异常信息
            e.printStackTrace();
        }

        // 保存反射状态
        this.state = refState;
    }

    /**
     * 重写 hash 方法，使用反射进行哈希计算
     *
     * @param len  要计算哈希值的字节数组的长度
     * @param data 要计算哈希值的字节数组
     * @return 计算得到的哈希值结果
     */
    @Override
    public final HashResult hash(int len, byte[] data) {
        // 初始化哈希值为最大的无符号32位整数
        long hashValue = 0xFFFF_FFFFL;
        // Every failure inside this block is turned into an IllegalStateException, so the initial
        // 0xFFFFFFFF never reaches a caller as a result.
        try {
            // 获取反射状态对象
            ReflectiveState refState = state;
            // 创建目标类的实例
            Class<?> cls = (Class<?>) refState.targetClass;
            // A fresh instance per call means no data from earlier calls is carried into this
            // hash.
            Object instance = cls.newInstance();

            try {
                // 获取哈希方法并调用
                Method hashMethod = (Method) refState.hashMethod;
                // Hashes bytes from offset 0 up to len, so len must not exceed data.length.
                hashMethod.invoke(instance, data, 0, len);
            } catch (Exception e) {
                // The reflective error is wrapped here and wrapped again below, so callers see
                // IllegalStateException, then HashException, then the original cause.
                throw new HashException(e);
            }

            try {
                // 获取结果方法并调用，获取哈希值
                Method resultMethod = (Method) refState.resultMethod;
                // Casting the returned Object to long unboxes a Long; any other return type throws
                // ClassCastException, which ends in the same IllegalStateException.
                hashValue = (long) resultMethod.invoke(instance);
            } catch (Exception e) {
                throw new HashException(e);
            }
        } catch (Exception e) {
            // 计算失败时抛出异常，不返回看似有效的哈希值
            throw new IllegalStateException(e);
        }
        // 返回哈希结果
        return HashResult.of(new long[]{hashValue});
    }
}
