/*
 * Joins three strings in order, as a String or as a new StringBuilder; a null first part gives
 * "null" in the first but a NullPointerException in the second.
 */
package text;

/**
 * String concatenation of three parts.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder appendThreeStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
