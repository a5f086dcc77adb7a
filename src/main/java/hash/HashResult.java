/*
 * of keeps the given array itself, so later changes to that array show through values.
 */
package hash;

/**
 * Hash value words; a 32-bit hash is one unsigned value.
 */
public final class HashResult {
    public final long[] values;

    private HashResult(long[] values) {
        this.values = values;
    }

    public static HashResult of(long[] values) {
        return new HashResult(values);
    }
}
