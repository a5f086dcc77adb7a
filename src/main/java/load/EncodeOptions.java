package load;

/**
 * Options for writing a resource to a file.
 */
public final class EncodeOptions {
}
