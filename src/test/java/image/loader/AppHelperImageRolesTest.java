/*
 * Checks three roles played by one AppHelper(0) object. As a BitmapStore it hands out bitmaps of
 * the requested size and config and leaves them recycled on release. As an ObjectFactory it
 * creates a DigestHolder whose digest is SHA-256. As a FileEncoder it writes a GifDrawable's
 * source bytes to a file unchanged.
 */
package image.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import bitmaps.BitmapStore;
import cache.DigestHolder;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import engine.ResourceHolder;
import load.EncodeOptions;
import load.FileEncoder;
import pool.ObjectFactory;

import java.io.File;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppHelperImageRolesTest {
    @Test
    public void bitmapStoreAndDigestFactory() {
        BitmapStore store = new AppHelper(0);
        Bitmap bitmap = store.obtain(4, 3, Bitmap.Config.RGB_565);
        assertEquals(4, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
        assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
        store.release(bitmap);
        assertTrue(bitmap.isRecycled());

        // SHA-256("abc") from FIPS 180-2.
        DigestHolder holder = (DigestHolder) ((ObjectFactory) new AppHelper(0)).create();
        // BigInteger with signum 1 reads the digest as a positive number, and %064x pads it back
        // to 64 hex digits so leading zero bytes are kept.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                String.format("%064x", new BigInteger(1, holder.digest.digest("abc".getBytes(StandardCharsets.US_ASCII)))));
    }

    @Test
    public void gifEncoderWritesTheDrawablesBytes() throws Exception {
        // The test GIF is a hex literal turned into bytes through BigInteger; the same array is
        // later the expected file content.
        byte[] gif = new BigInteger("47494638396101000100800000000000ffffff21f90401000000002c00000000010001000002024401003b", 16).toByteArray();
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new LruBitmapPool(1 << 16)));
        decoder.setData(new GifHeaderParser().setData(gif).parseHeader(), ByteBuffer.wrap(gif));
        // The drawable wraps a decoder fed with those same bytes, along with a unit
        // transformation, a 1 × 1 size and a 1 × 1 first frame.
        GifDrawable drawable = new GifDrawable(RuntimeEnvironment.getApplication(), decoder, UnitTransformation.get(), 1, 1,
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        File file = File.createTempFile("frame", ".gif");
        FileEncoder encoder = new AppHelper(0);
        assertTrue(encoder.encode((ResourceHolder) () -> drawable, file, new EncodeOptions()));
        // encode must report success and leave exactly the input bytes in the file. The
        // ResourceHolder lambda supplies the drawable through its single method.
        assertArrayEquals(gif, Files.readAllBytes(file.toPath()));
    }
}
