/*
 * decode returns an empty string for any array without reading it.
 */
package text;

/**
 * The owner hides these strings; nothing is decoded here.
 */
public final class StringDecoder {
    public static String decode(byte[] data) {
        return "";
    }
}
