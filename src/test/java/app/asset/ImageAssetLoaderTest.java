/*
 * Checks that ImageAssetLoader keeps its folder with exactly one trailing slash, whether the given
 * name lacks it or already has it, and that a null view is accepted.
 */
package app.asset;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageAssetLoaderTest {

    @Test
    public void imageFolderEndsWithOneSlash() {
        View view = new View(RuntimeEnvironment.getApplication());
        ImageAssetLoader loader = new ImageAssetLoader(view, "images", new HashMap<>());
        assertEquals("images/", loader.imagesFolder);
        assertEquals("images/", new ImageAssetLoader(null, "images/", new HashMap<>()).imagesFolder);
    }
}
