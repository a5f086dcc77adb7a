/*
 * encode reports success as a boolean; getStrategy derives an integer strategy from the same
 * options.
 */
package load;

import java.io.File;

/**
 * Writes a resource to a file.
 */
public interface FileEncoder {
    boolean encode(Object resource, File file, EncodeOptions options);

    int getStrategy(EncodeOptions options);
}
