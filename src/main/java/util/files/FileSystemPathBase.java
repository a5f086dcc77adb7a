package util.files;

/**
 * Base of the file path helpers.
 */
public abstract class FileSystemPathBase {
}
