/*
 * Checks FileKeyer and the image cache folder: with its flag on the key is the path, a colon and
 * the modification time, with it off the path alone, and the folder is image_cache under the base.
 */
package app.cache;

import static org.junit.Assert.assertEquals;

import app.cache.key.FileKeyer;

import coil.key.Keyer;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageCacheKeysTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void fileKeysAndCacheDir() throws Exception {
        File file = tmp.newFile("a.png");
        file.setLastModified(1_700_000_000_000L);
        // Coil calls keyers through its Keyer interface; FileKeyer does not read the options.
        Keyer<File> withTime = new FileKeyer(true);
        // The expected time is read back rather than the value set, as the file system may round
        // it.
        assertEquals(file.getPath() + ":" + file.lastModified(), withTime.key(file, null));
        assertEquals(file.getPath(), new FileKeyer(false).key(file, null));

        File base = tmp.getRoot();
        assertEquals(new File(base, "image_cache"), ImageCachePaths.Companion.resolveImageCacheDir(base));
    }
}
