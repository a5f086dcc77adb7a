/*
 * Saves a download into the network cache and checks two things. The temporary file it writes is
 * ignored by lookups. The file is found once it is renamed to the final name the class builds for
 * the same URL.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.listener.ActionDispatcher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LottieNetworkCacheTest {
    @Test
    public void savedFileIsFoundOnlyUnderItsFinalName() throws Exception {
        LottieNetworkCache cache = new LottieNetworkCache(new ActionDispatcher(RuntimeEnvironment.getApplication(), 0));
        String url = "https://cdn.example/anim/loading.json";
        File temp = cache.saveToCache(url, new ByteArrayInputStream("{\"v\":1}".getBytes()), FileExtension.JSON);
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "lottie_network_cache"), temp.getParentFile());
        // Only the URL's letters and digits are kept, after the lottie_cache_ prefix, and the
        // temporary name ends in .temp.json.
        assertEquals("lottie_cache_httpscdnexampleanimloadingjson.temp.json", temp.getName());
        assertEquals("{\"v\":1}", new String(Files.readAllBytes(temp.toPath())));
        assertNull(cache.findCachedFile(url));

        File done = new File(temp.getParentFile(), LottieNetworkCache.buildCacheFileName(url, FileExtension.JSON, false));
        temp.renameTo(done);
        assertEquals(done, cache.findCachedFile(url));
        // A 300-character URL gives a name of 32 + 13 + 4 = 49 characters, so from some length on
        // the name no longer grows with the URL.
        assertEquals(32 + "lottie_cache_".length() + 4, LottieNetworkCache.buildCacheFileName("x".repeat(300), FileExtension.ZIP, false).length());
    }
}
