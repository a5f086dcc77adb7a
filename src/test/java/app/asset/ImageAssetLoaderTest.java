package app.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageAssetLoaderTest {

    @Test
    public void imageFolderEndsWithOneSlashAndAViewGivesTheAppContext() {
        View view = new View(RuntimeEnvironment.getApplication());
        ImageAssetLoader loader = new ImageAssetLoader(view, "images", new HashMap<>());
        assertEquals("images/", loader.imagesFolder);
        assertSame(RuntimeEnvironment.getApplication(), loader.context);
        assertEquals("images/", new ImageAssetLoader(null, "images/", new HashMap<>()).imagesFolder);
    }
}
