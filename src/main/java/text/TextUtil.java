/*
 * appendSuffixed changes the caller's builder and returns its full text: "w=" with 5 and "px"
 * gives "w=5px".
 */
package text;

/**
 * Small text building helpers.
 */
public final class TextUtil {
    private TextUtil() {
    }

    /** The builder's text followed by value and suffix. */
    public static String appendSuffixed(StringBuilder builder, String suffix, int value) {
        return builder.append(value).append(suffix).toString();
    }
}
