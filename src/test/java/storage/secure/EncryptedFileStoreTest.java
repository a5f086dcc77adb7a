/*
 * Writes a string through an EncryptedFileStore nested in a parent store, then reads it through
 * new instances, which shows the text comes from disk. It then opens the file under the app's data
 * directory at a/b/id, parent name first. It decrypts that file with the JDK cipher and
 * KeyProvider's key to confirm the layout on disk.
 */
package storage.secure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.crypto.KeyProvider;

import com.baidu.cesium.e.ContextHolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.ChaCha20ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedFileStoreTest {
    @Test
    public void writtenTextReadsBackAndIsChaCha20OnDisk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContextHolder holder = new ContextHolder(context);
        EncryptedFileStore store = new EncryptedFileStore(holder, "b", new EncryptedFileStore(holder, "a", null));
        // Each repetition is 17 UTF-8 bytes: 11 ASCII and 6 for the two CJK characters. So the
        // text is 340 bytes and the file below holds 12 + 340 = 352.
        String text = "device-id 设备 ".repeat(20);

        assertEquals(true, store.writeEncryptedString("id", text));
        assertEquals(text, new EncryptedFileStore(holder, "b", new EncryptedFileStore(holder, "a", null)).readEncryptedString("id"));

        // The file is nonce || ciphertext; the JDK's RFC 7539 ChaCha20 (initial counter 32) decrypts it.
        byte[] disk = Files.readAllBytes(new File(context.getApplicationInfo().dataDir, "a/b/id").toPath());
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        // The file is exactly the nonce plus one byte per plaintext byte, with no tag or length
        // stored.
        assertEquals(12 + plain.length, disk.length);
        Cipher jdk = Cipher.getInstance("ChaCha20");
        jdk.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KeyProvider.getKey(), "ChaCha20"),
                new ChaCha20ParameterSpec(Arrays.copyOf(disk, 12), 32));
        assertArrayEquals(plain, jdk.doFinal(disk, 12, disk.length - 12));
        // A name with no file reads back as an empty string, not null.
        assertEquals("", store.readEncryptedString("missing"));
    }
}
